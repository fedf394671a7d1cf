/*
 * Base for native ad adapters: it relays load results (bid price, failure, list of loaded ad
 * items) to the native event listener and reads native-specific settings from the inherited
 * mediaExtraInfo map. setEvent must run first with a native event, since each relay is dropped
 * while nativeEvent is null; destroyAd clears it again.
 */
package com.quatatix.vivatb.custom;

import com.quatatix.vivatb.base.WMAdapterError;
import com.quatatix.vivatb.common.logger.LogFactory;
import com.quatatix.vivatb.common.util.NumberUtils;
import com.quatatix.vivatb.core.api.ad.feed.IWMCustomNativeAdData;
import com.quatatix.vivatb.core.api.event.IWMCustomBaseEvent;
import com.quatatix.vivatb.core.api.event.IWMCustomNativeEvent;
import com.quatatix.vivatb.models.BidPrice;

import java.util.List;
import java.util.Map;

public abstract class WMCustomNativeAdapter extends WMCustomBaseAdapter {

    public static final String TAG = "NativeAdapter";

    public IWMCustomNativeEvent nativeEvent;

    public final void callLoadBiddingSuccess(BidPrice price) {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callLoadBiddingSuccess " + getPlacementId() + " price " + price);
        if (nativeEvent != null) {
            nativeEvent.callLoadBiddingSuccess(price);
        }
    }

    public final void callLoadFail(WMAdapterError error) {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callLoadFail " + getPlacementId() + " error " + error);
        if (nativeEvent != null) {
            nativeEvent.callLoadFail(error);
        }
    }

    public final void callLoadSuccess(List<? extends IWMCustomNativeAdData> list) {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callLoadSuccess " + getPlacementId() + " list " + list);
        if (nativeEvent != null) {
            nativeEvent.callLoadSuccess(list);
        }
    }

    @Override
    public void destroyAd() {
        nativeEvent = null;
    }

    /**
     * Defaults to 1. The cast sits inside a catch of Throwable, so a value under "extra_ad_count"
     * that is not an Integer leaves count at 1 instead of failing; a null value is skipped before
     * the cast.
     */
    public int getAdCount() {
        int count = 1;
        try {
            if (mediaExtraInfo != null && mediaExtraInfo.containsKey("extra_ad_count")) {
                Object countObj = mediaExtraInfo.get("extra_ad_count");
                if (countObj != null) {
                    count = (int) countObj;
                }
            }
        } catch (Throwable ignored) {/**/}
        return count;
    }

    /**
     * 返回广告模板类型，未配置时为-1
     */
    public int getNativeAdType() {
        // Unlike getAdCount, this cast is not guarded, so a non-Integer value under
        // "extra_ad_template_type" throws ClassCastException to the caller.
        int templateType = -1;
        if (mediaExtraInfo != null) {
            Object templeListObj = mediaExtraInfo.get("extra_ad_template_type");
            if (templeListObj != null) {
                templateType = (int) templeListObj;
            }
        }
        return templateType;
    }

    /**
     * Defaults to 1 when the map or the entry is missing; a present value is converted with
     * NumberUtils.parseInt rather than cast directly.
     */
    public int getNativeSubType() {
        int subType = 1;
        if (mediaExtraInfo != null) {
            Object subTypeObj = mediaExtraInfo.get("extra_sub_type");
            if (subTypeObj != null) {
                subType = NumberUtils.parseInt(subTypeObj);
            }
        }
        return subType;
    }

    public abstract boolean isExpressRender();

    /**
     * The cast assumes the caller passes a native event; any other IWMCustomBaseEvent type throws
     * ClassCastException here.
     */
    @Override
    public void setEvent(IWMCustomBaseEvent event) {
        nativeEvent = (IWMCustomNativeEvent) event;
    }

}
