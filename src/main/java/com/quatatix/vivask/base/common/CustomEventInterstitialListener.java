package com.quatatix.vivask.base.common;

/**
 * Display events of an interstitial.
 */
public interface CustomEventInterstitialListener {
    void onInterstitialDismissed();
}
