/*
 * Core splash ad: adds a splash listener and shows into a container, either straight after loading
 * or as a separate step.
 */
package com.quatatix.vivatb.core.api.ad.splash;

import android.view.ViewGroup;

import com.quatatix.vivatb.core.api.ad.base.IWMBaseAd;
import com.quatatix.vivatb.splash.WMSplashAdListener;

/**
 * Core splash ad.
 */
public interface IWMSplashAd extends IWMBaseAd {
    void setSplashAdListener(WMSplashAdListener listener);

    void loadAdAndShow(ViewGroup container);

    void showAd(ViewGroup container);
}
