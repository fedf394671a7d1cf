package com.quatatix.vivatb.interstitial;

import com.quatatix.vivatb.WindMillError;
import com.quatatix.vivatb.models.AdInfo;
import com.quatatix.vivatb.release.AdInfoImpl;

/**
 * WMInterstitialAdListener 监听的wrapper
 */
public class InterstitialAdListenerWrapper implements WMInterstitialAdListener {

    /**
     * May be null; every callback then does nothing.
     */
    public final WMInterstitialAdListener wrappedListener;

    public InterstitialAdListenerWrapper(WMInterstitialAdListener adListener) {
        this.wrappedListener = adListener;
    }

    @Override
    public void onInterstitialAdClicked(AdInfo adInfo) {
        if (wrappedListener != null) {
            // Callbacks that carry AdInfo pass a new AdInfoImpl to the wrapped listener each time,
            // not the argument received. Error and success callbacks pass their arguments through
            // unchanged.
            wrappedListener.onInterstitialAdClicked(new AdInfoImpl());
        }
    }

    @Override
    public void onInterstitialAdClosed(AdInfo adInfo) {
        if (wrappedListener != null) {
            wrappedListener.onInterstitialAdClosed(new AdInfoImpl());
        }
    }

    @Override
    public void onInterstitialAdLoadError(WindMillError windMillError, String placeId) {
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
            wrappedListener.onInterstitialAdPlayEnd(new AdInfoImpl());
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
            wrappedListener.onInterstitialAdPlayStart(new AdInfoImpl());
        }
    }
}
