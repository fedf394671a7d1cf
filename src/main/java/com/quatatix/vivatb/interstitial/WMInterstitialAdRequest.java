/*
 * Request for an interstitial load. It carries placement, user and custom options to
 * WindMillAdRequest, plus an optional app title, app description and a flag to disable automatic
 * hiding. The constructors chain, each adding fields on top of the shorter one, so all of them end
 * in the same base call. The fields are public and also have setters, so they can change after
 * construction.
 */
package com.quatatix.vivatb.interstitial;

import com.quatatix.vivatb.WindMillAdRequest;

import java.util.Map;

public class WMInterstitialAdRequest extends WindMillAdRequest {

    public String appTitle;
    public String appDesc;
    /**
     * Stays false unless a constructor with the flag or the setter changes it.
     */
    public boolean disableAutoHideAd = false;

    /**
     * @param options     自定义键值参数
     */
    public WMInterstitialAdRequest(String placementId, String userId, Map<String, Object> options) {
        // Every constructor reaches this call, so each request passes the same constant 4 to the
        // base.
        super(placementId, userId, options, 4);
    }

    /**
     * @param options     自定义键值参数
     */
    public WMInterstitialAdRequest(String placementId, String userId, Map<String, Object> options,
                                   boolean disableAutoHideAd) {
        // Delegating first means the base fields are set before the flag is applied.
        this(placementId, userId, options);
        this.disableAutoHideAd = disableAutoHideAd;
    }

    /**
     * @param options     自定义键值参数
     * @param appTitle    应用名称
     * @param appDesc     应用描述
     * @param disableAutoHideAd 是否禁用广告自动隐藏
     */
    public WMInterstitialAdRequest(String placementId, String userId, Map<String, Object> options,
                                   String appTitle, String appDesc, boolean disableAutoHideAd) {
        this(placementId, userId, options, disableAutoHideAd);
        // The title and description are left null by the shorter constructors.
        this.appTitle = appTitle;
        this.appDesc = appDesc;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public boolean isDisableAutoHideAd() {
        return disableAutoHideAd;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    public void setDisableAutoHideAd(boolean disableAutoHideAd) {
        this.disableAutoHideAd = disableAutoHideAd;
    }
}
