package com.quatatix.vivatb.splash;

import com.quatatix.vivatb.WindMillAdRequest;

import java.util.Map;

/**
 * Splash request. Every instance passes 2 as the ad type to the base request.
 */
public class WMSplashAdRequest extends WindMillAdRequest {
    public String appTitle;
    public String appDesc;
    /**
     * When true the ad stays on screen until the app removes it.
     */
    public boolean disableAutoHideAd;

    public WMSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options, 2);
    }

    public String getAppTitle() {
        return appTitle;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public boolean isDisableAutoHideAd() {
        return disableAutoHideAd;
    }

    public void setDisableAutoHideAd(boolean disableAutoHideAd) {
        this.disableAutoHideAd = disableAutoHideAd;
    }
}
