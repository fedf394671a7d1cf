/*
 * Declares what a native ad adapter must offer: loading for a placement, a readiness check, the
 * list of loaded ad data, extra media options, bidding win and loss notices, and teardown. It also
 * defines the callback through which a load reports either failure or success with its data list
 * and an eCPM string.
 */
package com.quatatix.sigmob;

import com.quatatix.vivatb.base.WMAdapterError;
import com.quatatix.vivatb.release.J;

import java.util.List;
import java.util.Map;

public abstract class NativeAdapterBase {
    public abstract void destroyAd();

    public abstract Map<String, Object> getMediaExtraOption();

    public abstract List<J> getNativeAdDataList();

    public abstract boolean isReady();

    public abstract void loadAd(String placementId, Map<String, Object> requestParams, Map<String, Object> serverExtras);

    public interface NativeAdLoadCallback {
        void onNativeAdFailToLoad(WMAdapterError error);
        void onNativeAdLoadSuccess(List<J> adDataList, String ecpm);
    }

    public abstract void sendLossNotificationWithInfo(Map<String, Object> biddingData);

    public abstract void sendWinNotificationWithInfo(Map<String, Object> biddingData);
}
