/*
 * Base for channel adapters that keeps one map of media extras, handed in by the framework through
 * setMediaExtraInfo, and reads typed settings out of it through final getters. Every getter first
 * checks the map for null, then looks up a fixed key. Many accept the value only when it has the
 * expected type and otherwise fall back to a fixed default, such as 5000 for the load timeout,
 * 3000 for the bid timeout, -1 for the bidding type and 0 for the channel id. addMediaExtraInfo
 * and updateMediaExtraInfo write into that same map, so they do nothing until a non-null map has
 * been set. The lifecycle hooks are empty, and the token and option methods return empty defaults
 * for subclasses to override.
 */
package com.quatatix.vivatb.custom;

import android.app.Activity;
import android.content.Context;

import com.quatatix.vivatb.WMBidUtil;
import com.quatatix.vivatb.core.api.ad.IWMCustomBaseAdapter;
import com.quatatix.vivatb.models.BidInfo;
import com.quatatix.vivatb.models.BidPrice;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 渠道适配器的基类
 */
public abstract class WMCustomBaseAdapter implements IWMCustomBaseAdapter {

    /**
     * Holds the caller's map by reference, so puts made here are seen by whoever passed it in, and
     * the reverse.
     */
    public Map<String, Object> mediaExtraInfo;

    /**
     * Separate from any channel name kept elsewhere; it stays null until setChannelName is called.
     */
    public String channelName;

    /**
     * 设置渠道适配器的扩展字段
     */
    @Override
    public final void setMediaExtraInfo(Map<String, Object> mediaExtraInfo) {
        // Stores the map as given, not a copy; passing null turns every getter back to its
        // default.
        this.mediaExtraInfo = mediaExtraInfo;
    }

    @Override
    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * Returns the raw field, which can be null, so a log tag built as getChannelName() + tag then
     * starts with "null".
     */
    public String getChannelName() {
        return channelName;
    }

    /**
     * 传递媒体额外补充参数
     */
    @Override
    public final void addMediaExtraInfo(final String key, final Object object) {
        // Reads the field once, so the null check and the put act on the same map; with no map
        // set, the entry is silently dropped.
        Map<String, Object> extraInfo = this.mediaExtraInfo;
        if (extraInfo != null) {
            extraInfo.put(key, object);
        }
    }

    /**
     * 更新媒体额外补充参数
     */
    @Override
    public void updateMediaExtraInfo(final String key, final Object object) {
        // Same steps as addMediaExtraInfo; because Map.put replaces an existing entry, adding and
        // updating a key give the same result.
        Map<String, Object> extraInfo = this.mediaExtraInfo;
        if (extraInfo != null) {
            extraInfo.put(key, object);
        }
    }

    /***
     * 实现渠道适配器的 onCreate 生命周期，注意：有些渠道联盟没有生命周期变化，但是不需要实现
     */
    @Override
    public void onCreate(Activity activity) {

    }

    /***
     * 实现渠道适配器的 onResume 生命周期，注意：有些渠道联盟没有生命周期变化，但是不需要实现
     */
    @Override
    public void onResume(Activity activity) {

    }

    /***
     * 实现渠道适配器的 onPause 生命周期，注意：有些渠道联盟没有生命周期变化，但是不需要实现
     */
    @Override
    public void onPause(Activity activity) {

    }

    /***
     * 实现渠道适配器的 onStart 生命周期，注意：有些渠道联盟没有生命周期变化，但是不需要实现
     */
    @Override
    public void onStart(Activity activity) {

    }

    /***
     * 实现渠道适配器的 onStop 生命周期，注意：有些渠道联盟没有生命周期变化，但是不需要实现
     */
    @Override
    public void onStop(Activity activity) {

    }

    /***
     * 实现渠道适配器的 onDestroy 生命周期，注意：有些渠道联盟没有生命周期变化，但是不需要实现
     */
    @Override
    public void onDestroy(Activity activity) {

    }

    /**
     * Bidding token for the channel; empty by default
     */
    @Override
    public Map<String, String> getBiddingToken(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        // Collections.emptyMap is immutable, so callers must not add tokens to the returned map.
        return Collections.emptyMap();
    }

    /**
     * The channel SDK object; none by default
     */
    @Override
    public Object getChannelObject() {
        // Null means this adapter exposes no underlying channel SDK object.
        return null;
    }

    @Override
    public Map<String, Object> getNetworkOption() {
        return Collections.emptyMap();
    }

    @Override
    public Map<String, Object> getMediaExtraOption() {
        return Collections.emptyMap();
    }

    /**
     * The ad ID
     */
    public final String getPlacementId() {
        // The value is cast straight to String, so this key is expected to hold a String; an
        // absent key gives null.
        return (mediaExtraInfo != null && mediaExtraInfo.containsKey("extra_placement_id")) ? (String) mediaExtraInfo.get("extra_placement_id") : null;
    }

    /**
     * Bid load id
     */
    public final String getLoadId() {
        // Works like getPlacementId, reading "extra_load_id" instead.
        return (mediaExtraInfo != null && mediaExtraInfo.containsKey("extra_load_id")) ? (String) mediaExtraInfo.get("extra_load_id") : null;
    }

    /**
     * Need to call channelId
     */
    public final int getChannelId() {
        // Stays 0 when the key is absent or holds a non-Integer; for example, a Long of 5 still
        // yields 0.
        int channelId = 0;
        if (mediaExtraInfo != null && mediaExtraInfo.containsKey("extra_channel_id")) {
            Object obj = mediaExtraInfo.get("extra_channel_id");

            if (obj instanceof Integer)
                channelId = (int) obj;
        }

        return channelId;
    }

    /**
     * Get the latest winning information
     */
    public final BidInfo getLastBidInfo() {
        BidInfo bidInfo = null;
        if (mediaExtraInfo != null) {
            // No containsKey check is needed, because get returns null for an absent key, which
            // keeps bidInfo null.
            Object obj = mediaExtraInfo.get("extra_bid_info");

            if (obj != null)
                bidInfo = (BidInfo) obj;

        }

        return bidInfo;
    }

    /**
     * Bid token filled by header bidding
     */
    @Override
    public final String getHbResponseStr() {
        String hbResponse = null;
        if (mediaExtraInfo != null && mediaExtraInfo.containsKey("extra_bid_token")) {
            hbResponse = (String) mediaExtraInfo.get("extra_bid_token");
        }
        return hbResponse;
    }

    /***
     * Whether to use the channel's own ready check; true by default
     */
    public final boolean isUseChannelIsReady() {
        // Defaults to true; only a Boolean overrides it, so a String "false" is ignored and true
        // is returned.
        boolean useChannelIsReady = true;

        if (mediaExtraInfo != null && mediaExtraInfo.containsKey("extra_is_ready")) {
            Object useChannelIsReadyObj = mediaExtraInfo.get("extra_is_ready");

            if (useChannelIsReadyObj instanceof Boolean) {
                useChannelIsReady = (boolean) useChannelIsReadyObj;
            }
        }

        return useChannelIsReady;
    }

    /***
     * loadtimeout: support for single channel configuration loadtimeout
     */
    public final int getLoadTimeout() {
        // 5000 is used when no per-channel value exists or the stored value is not an Integer.
        final int LOAD_TIME_OUT = 5000;
        int loadTimeout = LOAD_TIME_OUT;

        if (mediaExtraInfo != null && mediaExtraInfo.containsKey("extra_load_timeout")) {
            Object loadTimeoutObj = mediaExtraInfo.get("extra_load_timeout");

            if (loadTimeoutObj instanceof Integer) {
                loadTimeout = (int) loadTimeoutObj;
            }
        }
        return loadTimeout;
    }

    /**
     * Obtain the channel bid type, -1 when not set
     */
    @Override
    public final int getBiddingType() {
        // -1 marks "not set"; the key comes from the WMBidUtil.BID_TYPE constant, not a literal.
        int biddingType = -1;

        if (mediaExtraInfo != null && mediaExtraInfo.containsKey(WMBidUtil.BID_TYPE)) {
            Object obj = mediaExtraInfo.get(WMBidUtil.BID_TYPE);

            if (obj instanceof Integer)
                biddingType = (int) obj;

        }
        return biddingType;

    }

    /**
     * Get the list of banned package names
     */
    public final List<String> getBanPkgNames() {
        // The default is an immutable empty list, never null. The instanceof check covers only the
        // list itself and not its elements, so a list of non-Strings is passed through unchanged.
        List<String> banPkgNames = Collections.emptyList();

        if (mediaExtraInfo != null && mediaExtraInfo.containsKey("extra_ban_names")) {
            Object obj = mediaExtraInfo.get("extra_ban_names");

            try {
                if (obj instanceof List) banPkgNames = (List<String>) obj;

            } catch (Throwable ignored) {
            }
        }

        return banPkgNames;
    }

    /**
     * Obtain the bid floor to assist the bidding filter
     */
    public final int getBidFloor() {
        // Only Integer values count; a Double such as 1.5 leaves the floor at 0.
        int bidFlootValue = 0;

        if (mediaExtraInfo != null && mediaExtraInfo.containsKey("extra_bid_floor")) {
            Object obj = mediaExtraInfo.get("extra_bid_floor");
            if (obj instanceof Integer)
                bidFlootValue = (int) obj;
        }

        return bidFlootValue;

    }

    /**
     * Get the bid floor currency to assist the bidding filter
     */
    public final String getBidFloorCurrency() {
        // Falls back to BidPrice.CNY when the key is absent or its value is not a String.
        String bidFloorCurrency = BidPrice.CNY;

        if (mediaExtraInfo != null && mediaExtraInfo.containsKey("extra_bid_floor_currency")) {
            Object obj = mediaExtraInfo.get("extra_bid_floor_currency");

            if (obj instanceof String)
                bidFloorCurrency = (String) obj;
        }

        return bidFloorCurrency;

    }

    /***
     * Obtain the bid request timeout
     */
    public final int getBidTimeout() {
        // 3000 is used unless the map holds an Integer under "extra_bid_timeout".
        int bidTimeout = 3000;

        if (mediaExtraInfo != null && mediaExtraInfo.containsKey("extra_bid_timeout")) {
            Object obj = mediaExtraInfo.get("extra_bid_timeout");

            if (obj instanceof Integer) bidTimeout = (int) obj;

        }

        return bidTimeout;
    }

    /**
     * Gets the default currency type in the adapter
     */
    public final String getCurrency() {
        // WMBidUtil.CURRENCY serves as both the map key and the default value; a present key is
        // cast straight to String, and a stored null is returned as null.
        String currency = WMBidUtil.CURRENCY;

        if (mediaExtraInfo != null && mediaExtraInfo.containsKey(WMBidUtil.CURRENCY)) {
            currency = (String) mediaExtraInfo.get(WMBidUtil.CURRENCY);
        }

        return currency;

    }

    public final Map<String, String> getMediaRequestOptions() {
        // Unlike the bidding token and options methods, this returns null rather than an empty map
        // when nothing is configured.
        Map<String, String> requestOptions = null;

        if (mediaExtraInfo != null && mediaExtraInfo.containsKey("extra_media_request_data")) {
            Object obj = mediaExtraInfo.get("extra_media_request_data");

            if (obj instanceof Map) requestOptions = (Map<String, String>) obj;

        }

        return requestOptions;
    }

    /**
     * Get user_id
     */
    public final String getUserId() {
        // Null when the key is absent; a present value is cast straight to String.
        String userId = null;

        if (mediaExtraInfo != null && mediaExtraInfo.containsKey("extra_user_id")) {
            userId = (String) mediaExtraInfo.get("extra_user_id");
        }

        return userId;
    }

    /**
     * Fill type; 0 when not set
     */
    public final int getFillType() {
        // Any non-null value is unboxed with an int cast, so this key is expected to hold an
        // Integer; absent means 0.
        int fillType = 0;

        if (mediaExtraInfo != null) {
            Object obj = mediaExtraInfo.get("extra_fill_type");

            if (obj != null) fillType = (int) obj;
        }

        return fillType;
    }

    /**
     * Same shape as getMediaRequestOptions: null when absent or not a Map, and map entries are not
     * type-checked.
     */
    public final Map<String, String> getSaaSOptions() {
        Map<String, String> saasOptions = null;

        if (mediaExtraInfo != null && mediaExtraInfo.containsKey("extra_saas_options")) {
            Object obj = mediaExtraInfo.get("extra_saas_options");

            if (obj instanceof Map) saasOptions = (Map<String, String>) obj;

        }

        return saasOptions;
    }

}
