/*
 * Splash callbacks for the app: load success and failure name the placement, while present, click
 * and close carry no arguments.
 */
package com.velmetra.openads.listener;

import com.velmetra.openads.domain.HJAdError;

/**
 * Splash callbacks for the app.
 */
public interface HJOnAdsSdkSplashListener {
    void onSplashAdSuccessLoad(String placementId);

    void onSplashAdFailToLoad(HJAdError error, String placementId);

    void onSplashAdSuccessPresent();

    void onSplashAdClicked();

    void onSplashClosed();
}
