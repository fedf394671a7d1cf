/*
 * Callbacks an interstitial ad reports through loading, preloading, showing and closing, each
 * naming its placement.
 */
package com.quatatix.vivasg.newInterstitial;

import com.quatatix.vivasg.WindAdError;

/**
 * Interstitial callbacks; each carries the placement id.
 */
public interface WindNewInterstitialAdListener {
    void onInterstitialAdLoadSuccess(String placementId);

    void onInterstitialAdPreLoadSuccess(String placementId);

    void onInterstitialAdPreLoadFail(String placementId);

    /**
     * WindNewInterstitialAd posts this on the main thread with ERROR_NO_AD for each loadAd.
     */
    void onInterstitialAdLoadError(WindAdError error, String placementId);

    void onInterstitialAdShow(String placementId);

    /**
     * WindNewInterstitialAd.show calls this directly on the caller's thread, with ERROR_NO_AD.
     */
    void onInterstitialAdShowError(WindAdError error, String placementId);

    void onInterstitialAdClicked(String placementId);

    void onInterstitialAdClosed(String placementId);
}
