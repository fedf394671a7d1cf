/*
 * Forwards shouldSendNotice straight to the caller's listener and returns its answer; WMNativeAd
 * passes this wrapper to the core ad, and a null listener fails on the first call.
 */
package com.quatatix.vivatb.natives;

import com.quatatix.vivatb.models.AdInfo;
import com.quatatix.vivatb.models.WMBidResult;

public class WMNativeSendNoticeListenerWrapper implements WMNativeSendNoticeListener {
    public final WMNativeSendNoticeListener mListener;

    public WMNativeSendNoticeListenerWrapper(WMNativeSendNoticeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean shouldSendNotice(String placementId, AdInfo info, WMBidResult noticeEvent) {
        return mListener.shouldSendNotice(placementId, info, noticeEvent);
    }
}
