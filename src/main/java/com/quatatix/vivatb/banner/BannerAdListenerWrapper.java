/*
 * Forwards every banner listener callback, with its arguments unchanged, to a wrapped
 * WMBannerAdListener. The wrapped listener may be null. Each method checks for that case and then
 * does nothing, so code firing events never has to test the listener itself.
 */
package com.quatatix.vivatb.banner;

import com.quatatix.vivatb.WindMillError;
import com.quatatix.vivatb.models.AdInfo;

public class BannerAdListenerWrapper implements WMBannerAdListener {
    /**
     * Set once in the constructor. When it is null, all seven callbacks are dropped.
     */
    public final WMBannerAdListener listener;

    public BannerAdListenerWrapper(WMBannerAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoadSuccess(String placementId) {
        if (listener != null) {
            listener.onAdLoadSuccess(placementId);
        }
    }

    @Override
    public void onAdShown(AdInfo adInfo) {
        if (listener != null) {
            listener.onAdShown(adInfo);
        }
    }

    @Override
    public void onAdLoadError(WindMillError error, String placementId) {
        if (listener != null) {
            listener.onAdLoadError(error, placementId);
        }
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
        if (listener != null) {
            listener.onAdClicked(adInfo);
        }
    }

    @Override
    public void onAdAutoRefreshed(AdInfo adInfo) {
        if (listener != null) {
            listener.onAdAutoRefreshed(adInfo);
        }
    }

    /**
     * Like a load error, a refresh failure carries the placement id rather than an AdInfo.
     */
    @Override
    public void onAdAutoRefreshFail(WindMillError error, String placementId) {
        if (listener != null) {
            listener.onAdAutoRefreshFail(error, placementId);
        }
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        if (listener != null) {
            listener.onAdClosed(adInfo);
        }
    }
}
