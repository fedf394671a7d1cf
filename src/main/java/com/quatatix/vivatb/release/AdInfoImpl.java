/*
 * Carries the description of one ad source as plain public fields that callers write directly and
 * that the getters return unchanged. SString and toString serialize those fields to JSON text in
 * two sizes: a short set of identity and pricing keys, and a full dump that adds priorities,
 * bidding and mediation data, nested option maps and the class name of any cached channel object.
 * The native ad data and channel object are held weakly, so their getters return null once the
 * referent is collected.
 */
package com.quatatix.vivatb.release;

import android.text.TextUtils;

import com.quatatix.vivatb.models.AdInfo;
import com.quatatix.vivatb.natives.WMNativeAdData;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdInfoImpl implements AdInfo {


    public Integer adSourceIndex;
    public String placementId;
    public String networkPlacementId;
    public String ruleId;
    public String groupId;
    public int networkId;
    public String networkName;
    public String eCPM;
    /**
     * Defaults to "CNY" until a caller overwrites it, so both serializers always emit a currency
     * key unless it is set to null.
     */
    public String currency = "CNY";
    public boolean headerBidding;
    public String loadId = "";
    public String userId = "";
    public String offerId = "";
    /**
     * Starts as an empty map; both serializers add the "options" key only when it is non-null and
     * non-empty.
     */
    public Map<String, Object> options = new HashMap<>();
    public int adType;
    public int networkAdType;
    public String scene = "";
    public int playPriority;
    public int loadPriority;
    public int abFlag;
    public String netWorkOptions = "";
    public String pecpm;
    public int bidType;
    public int isNativeAdSource;
    public int rewardTiming;
    public int aggreWaterfallId;
    /**
     * Null until set; toString adds the "saasChannelInfo" key only when it is present.
     */
    public Map<String, String> saasChannelInfo;

    public String thirdMediationName;
    public String thirdMediationBiddingType;
    public String thirdMediationSlotId;
    public String thirdMediationPrice;

    // 缓存原生广告数据
    public WeakReference<WMNativeAdData> nativeAdDataRef;
    // 缓存渠道数据
    public WeakReference<Object> channelRef;

    /**
     * Builds the short JSON form. Any exception is printed and swallowed, so the caller gets
     * whatever keys were added before the failure.
     */
    @Override
    public String SString() {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("placementId", this.placementId);
            jsonObject.put("networkPlacementId", this.networkPlacementId);
            jsonObject.put("networkId", this.networkId);
            jsonObject.put("networkName", this.networkName);
            jsonObject.put("groupId", this.groupId);
            jsonObject.put("eCPM", this.eCPM);
            jsonObject.put("currency", this.currency);
            jsonObject.put("isHeaderBidding", this.headerBidding);
            jsonObject.put("loadId", this.loadId);
            jsonObject.put("offerId", this.offerId);
            jsonObject.put("userId", this.userId);
            jsonObject.put("adType", this.adType);
            jsonObject.put("network_adType", this.networkAdType);
            // Wraps the map in its own JSONObject so it nests as an object rather than a string;
            // an empty map adds nothing.
            if (this.options != null && !this.options.isEmpty()) {
                JSONObject optionsObject = new JSONObject(this.options);
                jsonObject.put("options", optionsObject);
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    @Override
    public String getRuleId() {
        return ruleId;
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public int getNetworkId() {
        return networkId;
    }

    @Override
    public String getNetworkName() {
        return networkName;
    }

    @Override
    public String geteCPM() {
        return eCPM;
    }

    @Override
    public String getCurrency() {
        return currency;
    }

    @Override
    public Object getChannelObject() {
        // Returns null both when no channel reference was set and when the referent has been
        // collected.
        return null == this.channelRef ? null : this.channelRef.get();
    }

    @Override
    public Map<String, Object> getOptions() {
        return options;
    }

    @Override
    public boolean isHeaderBidding() {
        return this.headerBidding;
    }

    @Override
    public String getLoadId() {
        return loadId;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public int getAdType() {
        return adType;
    }

    @Override
    public int getNetwork_adType() {
        return networkAdType;
    }

    @Override
    public String getScene() {
        return scene;
    }

    @Override
    public int getPlayPriority() {
        return playPriority;
    }

    @Override
    public int getLoadPriority() {
        return loadPriority;
    }

    @Override
    public int getAbFlag() {
        return abFlag;
    }

    @Override
    public String getNetWorkOptions() {
        return netWorkOptions;
    }

    @Override
    public String getPecpm() {
        return pecpm;
    }

    @Override
    public int getBidType() {
        return bidType;
    }

    @Override
    public Integer getAdSourceIndex() {
        return adSourceIndex;
    }

    @Override
    public int getIsNativeAdSource() {
        return isNativeAdSource;
    }

    @Override
    public String getThirdMediationName() {
        return thirdMediationName;
    }

    @Override
    public String getThirdMediationSlotId() {
        return thirdMediationSlotId;
    }

    @Override
    public String getThirdMediationBiddingType() {
        return thirdMediationBiddingType;
    }

    @Override
    public String getThirdMediationPrice() {
        return thirdMediationPrice;
    }

    @Override
    public int getReward_timing() {
        return this.rewardTiming;
    }

    @Override
    public String getOfferId() {
        return offerId;
    }

    @Override
    public WMNativeAdData getNativeAdData() {
        // Same rule as getChannelObject: null when unset or collected.
        return null == this.nativeAdDataRef ? null : this.nativeAdDataRef.get();
    }

    /**
     * Builds the full JSON form used for logging or reporting. Keys follow the field names except
     * "isHeaderBidding", "network_adType" and "reward_timing". Any exception is printed and
     * swallowed, and the partial object is returned.
     */
    @Override
    public String toString() {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("placementId", this.placementId);
            jsonObject.put("networkPlacementId", this.networkPlacementId);
            jsonObject.put("networkId", this.networkId);
            jsonObject.put("networkName", this.networkName);
            jsonObject.put("groupId", this.groupId);
            jsonObject.put("ruleId", this.ruleId);
            jsonObject.put("abFlag", this.abFlag);
            jsonObject.put("loadPriority", this.loadPriority);
            jsonObject.put("playPriority", this.playPriority);
            jsonObject.put("eCPM", this.eCPM);
            jsonObject.put("currency", this.currency);
            jsonObject.put("isHeaderBidding", this.headerBidding);
            jsonObject.put("loadId", this.loadId);
            jsonObject.put("offerId", this.offerId);
            jsonObject.put("userId", this.userId);
            jsonObject.put("adType", this.adType);
            jsonObject.put("network_adType", this.networkAdType);
            jsonObject.put("scene", this.scene);
            jsonObject.put("pecpm", this.pecpm);
            jsonObject.put("bidType", this.bidType);
            jsonObject.put("isNativeAdSource", this.isNativeAdSource);
            jsonObject.put("reward_timing", this.rewardTiming);
            jsonObject.put("aggreWaterfallId", this.aggreWaterfallId);
            // adSourceIndex is a boxed Integer, and JSONObject.put with a null value removes the
            // key, so an unset index leaves "adSourceIndex" out. The same holds for every null
            // String field above.
            jsonObject.put("adSourceIndex", this.adSourceIndex);
            jsonObject.put("thirdMediationName", this.thirdMediationName);
            jsonObject.put("thirdMediationSlotId", this.thirdMediationSlotId);
            jsonObject.put("thirdMediationBiddingType", this.thirdMediationBiddingType);
            jsonObject.put("thirdMediationPrice", this.thirdMediationPrice);

            if (null != saasChannelInfo) { // for saas
                jsonObject.put("saasChannelInfo", new JSONObject(saasChannelInfo));
            }

            if (this.options != null && !this.options.isEmpty()) {
                JSONObject optionsObject = new JSONObject(this.options);
                jsonObject.put("options", optionsObject);
            }

            // netWorkOptions must hold JSON object text. Text that does not parse throws
            // JSONException, which the catch below swallows, so "netWorkOptions" and the later
            // "channelObject" key are both missing from the result.
            if (!TextUtils.isEmpty(netWorkOptions)) {
                JSONObject optionsObject = new JSONObject(this.netWorkOptions);
                jsonObject.put("netWorkOptions", optionsObject);
            }

            // Only the runtime class name is written, never the object itself, and nothing is
            // written if the referent has already been collected.
            if (null != this.channelRef) {
                Object channelObj = this.channelRef.get();
                if (null != channelObj) {
                    jsonObject.put("channelObject", channelObj.getClass().getName());
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public int getAggreWaterfallId() {
        return aggreWaterfallId;
    }

    @Override
    public Map<String, String> getSaasChannelInfo() {
        return saasChannelInfo;
    }
}
