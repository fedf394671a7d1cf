package com.velmetra.libs.support;

import android.app.Activity;
import android.text.TextUtils;

import com.hj.gdt.GdtCustomerProxy;
import com.hj.ks.KsCustomerProxy;
import com.hj.ks.KsCustomerProxyC;
import com.hj.sig.SigCustomerProxy;
import com.quatatix.vivatb.reward.WMRewardAd;
import com.quatatix.vivatb.reward.WMRewardAdRequest;
import com.velmetra.libs.util.PlacementIds;
import com.velmetra.libs.util.UuidUtil;
import com.velmetra.openads.HJAdsSdk;
import com.velmetra.openads.HJReward;
import com.velmetra.openads.constant.HJConstants;
import com.velmetra.openads.domain.HJAdDto;
import com.velmetra.openads.req.HJRewardAdRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Rewarded video steps of HJAdsSdkReward, and the switch of a network's app id for the extra ad
 * that follows a video.
 */
public final class RewardSupport {

    private RewardSupport() {
    }

    /** A new rewarded video ad with its own transaction id (also put in the request options). */
    public static HJReward createReward(Activity activity, HJRewardAdRequest data, Map<String, Object> options) {
        String uuid = UuidUtil.generate();
        Map<String, Object> requestOptions = new HashMap<>();
        if (options != null) {
            requestOptions.putAll(options);
        }
        requestOptions.put(HJConstants.BUSTRANSID_KEY, uuid);
        WMRewardAdRequest request = new WMRewardAdRequest(PlacementIds.resolve(data.getPlacementId()),
                data.getUserId(), requestOptions);
        HJReward reward = new HJReward();
        reward.setUuid(uuid);
        reward.setRewardVideoAd(new WMRewardAd(activity, request));
        return reward;
    }

    /** Makes sure the ad SDK has been started before a load. */
    public static void prepare(Activity activity) {
        HJAdsSdk.sharedAds().ensureStarted();
    }

    @SuppressWarnings("unchecked")
    public static void show(Activity activity, HJReward reward, HashMap option) {
        reward.getRewardVideoAd().showAd(activity, option);
    }

    /** Points the strategy's network at its new app id; its next load initialises with it. */
    public static void switchApp(Activity activity, HJAdDto dto) {
        setNetworkAppId(dto.getThirdPlatInfo(), dto.getNewAppId());
    }

    /** Points the strategy's network back at its original app id. */
    public static void restoreApp(Activity activity, HJAdDto dto) {
        setNetworkAppId(dto.getThirdPlatInfo(), dto.getOldAppId());
    }

    /** network: "gdt", "ks", "ksc" (second Ks account) or "sig". */
    private static void setNetworkAppId(String network, String appId) {
        if (TextUtils.isEmpty(appId) || network == null) {
            return;
        }
        switch (network) {
            case "gdt":
                GdtCustomerProxy.Storage.getInstance().setAppId(appId);
                break;
            case "ks":
                KsCustomerProxy.Storage.getInstance().setAppId(appId);
                break;
            case "ksc":
                KsCustomerProxyC.Storage.getInstance().setAppId(appId);
                break;
            case "sig":
                SigCustomerProxy.Storage.getInstance().setApp(appId, SigCustomerProxy.Storage.getInstance().getAppKey());
                break;
            default:
                break;
        }
    }
}
