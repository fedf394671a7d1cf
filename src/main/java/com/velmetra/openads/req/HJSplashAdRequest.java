/*
 * Splash request whose placement, user and option map are fixed at construction, while the
 * auto-hide flag, title and description are set later and default to false, null and null.
 */
package com.velmetra.openads.req;

import java.util.Map;

/**
 * Splash request: placement, user, options, and the app name and slogan shown with the ad.
 */
public class HJSplashAdRequest {
    private final String placementId;
    private final String userId;
    /**
     * Kept as the reference the caller passed, so later edits to that map show through getOptions.
     */
    private final Map<String, Object> options;
    private boolean disableAutoHideAd;
    /**
     * Title and description stay null unless their setters are called; nothing here checks them.
     */
    private String appTitle;
    private String appDesc;

    public HJSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getUserId() {
        return userId;
    }

    public Map<String, Object> getOptions() {
        return options;
    }

    public boolean isDisableAutoHideAd() {
        return disableAutoHideAd;
    }

    /** When true the ad stays until the app removes it. */
    public void setDisableAutoHideAd(boolean disableAutoHideAd) {
        this.disableAutoHideAd = disableAutoHideAd;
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
}
