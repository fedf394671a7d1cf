/*
 * Passes each splash-ad callback through to a listener given at construction, and skips the call
 * when that listener is null. WMSplashAd stores one of these as its outward listener, so its null
 * checks only test whether a wrapper was set, and a null app listener is absorbed here.
 */
package com.quatatix.vivatb.splash;

import com.quatatix.vivatb.WindMillError;
import com.quatatix.vivatb.models.AdInfo;

public class SplashAdListenerWrapper implements WMSplashAdListener {

    /**
     * May be null; every callback checks it, so wrapping null turns all events into no-ops.
     */
    public final WMSplashAdListener wrappedListener;

    public SplashAdListenerWrapper(WMSplashAdListener splashAdListener) {
        wrappedListener = splashAdListener;
    }

    @Override
    public void onSplashAdClicked(AdInfo adInfo) {
        if (wrappedListener != null) {
            wrappedListener.onSplashAdClicked(adInfo);
        }
    }

    @Override
    public void onSplashAdFailToLoad(WindMillError error, String placementId) {
        if (wrappedListener != null) {
            wrappedListener.onSplashAdFailToLoad(error, placementId);
        }
    }

    @Override
    public void onSplashAdFailToPresent(WindMillError error, String placementId) {
        if (wrappedListener != null) {
            wrappedListener.onSplashAdFailToPresent(error, placementId);
        }
    }

    @Override
    public void onSplashAdSuccessLoad(String placementId) {
        if (wrappedListener != null) {
            wrappedListener.onSplashAdSuccessLoad(placementId);
        }
    }

    @Override
    public void onSplashAdSuccessPresent(AdInfo adInfo) {
        if (wrappedListener != null) {
            wrappedListener.onSplashAdSuccessPresent(adInfo);
        }
    }

    @Override
    public void onSplashClosed(AdInfo adInfo) {
        if (wrappedListener != null) {
            wrappedListener.onSplashClosed(adInfo);
        }
    }
}
