/*
 * Core native ad: adds to the base ad a load listener, the loaded ad data list, and a separate
 * loss-highest data list with its own listener, plus a send-notice listener.
 */
package com.quatatix.vivatb.core.api.ad.feed;

import com.quatatix.vivatb.core.api.ad.base.IWMBaseAd;
import com.quatatix.vivatb.natives.WMNativeAdData;
import com.quatatix.vivatb.natives.WMNativeAdLoadListener;
import com.quatatix.vivatb.natives.WMNativeLossHighestListener;
import com.quatatix.vivatb.natives.WMNativeSendNoticeListener;

import java.util.List;

/**
 * Core native (feed) ad.
 */
public interface IWMNativeAd extends IWMBaseAd {
    void setNativeAdLoadListener(WMNativeAdLoadListener listener);

    List<WMNativeAdData> getNativeADDataList();

    List<WMNativeAdData> getLossHighestNativeAdDataList();

    void setNativeLossHighestListener(WMNativeLossHighestListener listener);

    void setNativeSendNoticeListener(WMNativeSendNoticeListener listener);
}
