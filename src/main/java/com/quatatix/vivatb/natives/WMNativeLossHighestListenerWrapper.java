/*
 * Passes a caller's WMNativeLossHighestListener through unchanged for both calls, giving
 * WMNativeAd a separate object to hand to the core ad; the wrapped listener must be non-null when
 * either method runs.
 */
package com.quatatix.vivatb.natives;

import com.quatatix.vivatb.models.AdInfo;

public class WMNativeLossHighestListenerWrapper implements WMNativeLossHighestListener {

    public final WMNativeLossHighestListener listener;

    public WMNativeLossHighestListenerWrapper(WMNativeLossHighestListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLossHighestCount(String placementId) {
        return listener.getLossHighestCount(placementId);
    }

    @Override
    public boolean keepLossAd(String placementId, AdInfo first, AdInfo loss) {
        return listener.keepLossAd(placementId, first, loss);
    }

}
