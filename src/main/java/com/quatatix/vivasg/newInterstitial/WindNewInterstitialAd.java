package com.quatatix.vivasg.newInterstitial;

import android.os.Handler;
import android.os.Looper;

import com.quatatix.vivasg.WindAdError;

import java.util.HashMap;

/**
 * Interstitial of the Sigmob network. Ads are delivered by the network's ad service, which this
 * app does not reach: every load ends in "no ad fill" (reported on the main thread) and nothing
 * becomes ready to show.
 */
public class WindNewInterstitialAd {
    private final WindNewInterstitialAdRequest request;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WindNewInterstitialAdListener listener;

    public WindNewInterstitialAd(WindNewInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindNewInterstitialAdListener(WindNewInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onInterstitialAdLoadError(WindAdError.ERROR_NO_AD, request.getPlacementId());
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    /** eCPM of the loaded ad; null while none is loaded. */
    public String getEcpm() {
        return null;
    }

    /** With no ad loaded, showing reports a show error. */
    public void show(HashMap<String, String> options) {
        if (listener != null) {
            listener.onInterstitialAdShowError(WindAdError.ERROR_NO_AD, request.getPlacementId());
        }
    }
}
