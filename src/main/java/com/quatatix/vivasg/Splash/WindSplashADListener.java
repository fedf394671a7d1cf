/*
 * Callbacks a splash ad reports through its lifecycle, each naming the placement it concerns.
 */
package com.quatatix.vivasg.Splash;

import com.quatatix.vivasg.WindAdError;

/**
 * Splash callbacks; each carries the placement id.
 */
public interface WindSplashADListener {
    void onSplashAdLoadSuccess(String placementId);

    /**
     * WindSplashAD posts this on the main thread with ERROR_NO_AD for each load.
     */
    void onSplashAdLoadFail(WindAdError error, String placementId);

    void onSplashAdShow(String placementId);

    /**
     * WindSplashAD.show calls this directly on the caller's thread, with ERROR_NO_AD.
     */
    void onSplashAdShowError(WindAdError error, String placementId);

    void onSplashAdClick(String placementId);

    void onSplashAdSkip(String placementId);

    void onSplashAdClose(String placementId);
}
