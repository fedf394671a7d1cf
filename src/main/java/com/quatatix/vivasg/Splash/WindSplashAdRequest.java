package com.quatatix.vivasg.Splash;

import com.quatatix.vivasg.WindAdRequest;

import java.util.Map;

/**
 * Splash request of a Sigmob placement.
 */
public class WindSplashAdRequest extends WindAdRequest {
    private boolean disableAutoHideAd;

    public WindSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }

    /** When true the ad view stays until the app removes it. */
    public void setDisableAutoHideAd(boolean disableAutoHideAd) {
        this.disableAutoHideAd = disableAutoHideAd;
    }
}
