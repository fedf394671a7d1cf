/*
 * Adapts the internal dismissal callback to the app's new-interstitial listener, reporting the
 * close under the placement id given at construction.
 */
package com.quatatix.vivask.newInterstitial;

import com.quatatix.vivasg.newInterstitial.WindNewInterstitialAdListener;
import com.quatatix.vivask.base.common.CustomEventInterstitialListener;

/**
 * Passes the dismissal of a new-style interstitial on to the placement's listener.
 */
public class NewInterstitialAd implements CustomEventInterstitialListener {
    private final String placementId;
    private final WindNewInterstitialAdListener listener;

    public NewInterstitialAd(String placementId, WindNewInterstitialAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    @Override
    public void onInterstitialDismissed() {
        if (listener != null) {
            // With a null listener a dismissal does nothing.
            listener.onInterstitialAdClosed(placementId);
        }
    }
}
