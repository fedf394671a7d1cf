/*
 * Core interstitial ad: the base ad plus an app-facing interstitial listener and showAd on an
 * activity with string options.
 */
package com.quatatix.vivatb.core.api.ad.interstitial;

import android.app.Activity;

import com.quatatix.vivatb.core.api.ad.base.IWMBaseAd;
import com.quatatix.vivatb.interstitial.WMInterstitialAdListener;

import java.util.HashMap;

/**
 * Core interstitial ad.
 */
public interface IWMInterstitialAd extends IWMBaseAd {
    void setInterstitialAdListener(WMInterstitialAdListener listener);

    void showAd(Activity activity, HashMap<String, String> options);
}
