/*
 * Forwards each interstitial ad callback to a listener fixed at construction. Each method checks
 * that listener for null first, so a wrapper built around null drops every event without throwing.
 * WMInterstitialAd always installs this wrapper around whatever listener its caller passes in.
 */
package com.quatatix.vivatb.interstitial;

import com.quatatix.vivatb.WindMillError;
import com.quatatix.vivatb.models.AdInfo;

/**
 * WMInterstitialAdListener 监听的wrapper
 */
public class InterstitialAdListenerWrapper implements WMInterstitialAdListener {

    /**
     * Set once in the constructor and never reassigned; it may hold null.
     */
    public final WMInterstitialAdListener wrappedListener;

    /**
     * A null argument is accepted here; the per-callback null checks handle it.
     */
    public InterstitialAdListenerWrapper(WMInterstitialAdListener adListener) {
        this.wrappedListener = adListener;
    }

    @Override
    public void onInterstitialAdClicked(AdInfo adInfo) {
        if (wrappedListener != null) {
            // Every callback passes its arguments to the wrapped listener unchanged.
            wrappedListener.onInterstitialAdClicked(adInfo);
        }
    }

    @Override
    public void onInterstitialAdClosed(AdInfo adInfo) {
        if (wrappedListener != null) {
            wrappedListener.onInterstitialAdClosed(adInfo);
        }
    }

    @Override
    public void onInterstitialAdLoadError(WindMillError windMillError, String placeId) {
        // Error callbacks pass both the error and the placement id, so a listener shared by
        // several placements can tell which one failed.
        if (wrappedListener != null) {
            wrappedListener.onInterstitialAdLoadError(windMillError, placeId);
        }

    }

    @Override
    public void onInterstitialAdLoadSuccess(String placeId) {
        if (wrappedListener != null) {
            wrappedListener.onInterstitialAdLoadSuccess(placeId);
        }
    }

    @Override
    public void onInterstitialAdPlayEnd(AdInfo adInfo) {
        if (wrappedListener != null) {
            wrappedListener.onInterstitialAdPlayEnd(adInfo);
        }
    }

    @Override
    public void onInterstitialAdPlayError(WindMillError error, String placeId) {
        if (wrappedListener != null) {
            wrappedListener.onInterstitialAdPlayError(error, placeId);
        }
    }

    @Override
    public void onInterstitialAdPlayStart(AdInfo adInfo) {
        if (wrappedListener != null) {
            wrappedListener.onInterstitialAdPlayStart(adInfo);
        }
    }
}
