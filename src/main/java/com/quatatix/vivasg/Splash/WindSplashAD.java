package com.quatatix.vivasg.Splash;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.quatatix.vivasg.WindAdError;

import java.util.Collections;
import java.util.Map;

/**
 * Splash ad of the Sigmob network. Ads are delivered by the network's ad service, which this app
 * does not reach: every load ends in "no ad fill" (reported on the main thread) and nothing becomes
 * ready to show. Bidding notices, which go to that service, are only logged.
 */
public class WindSplashAD {
    private static final String TAG = "WindSplashAD";

    private final WindSplashAdRequest request;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WindSplashADListener listener;
    private int bidFloor;
    private String currency;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void setBidFloor(int bidFloor) {
        this.bidFloor = bidFloor;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void loadAd() {
        loadAd(null);
    }

    /** Loads with a server-side bid token. */
    public void loadAd(String bidToken) {
        Log.d(TAG, "loadAd " + request.getPlacementId() + " bidFloor=" + bidFloor + " currency=" + currency
                + (bidToken != null ? " with bid token" : ""));
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onSplashAdLoadFail(WindAdError.ERROR_NO_AD, request.getPlacementId());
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

    /** Options the network's SaaS service attached to the loaded ad; none here. */
    public Map<String, Object> getSaasOptions() {
        return Collections.emptyMap();
    }

    /** With no ad loaded, showing reports a show error. */
    public void show(ViewGroup container) {
        if (listener != null) {
            listener.onSplashAdShowError(WindAdError.ERROR_NO_AD, request.getPlacementId());
        }
    }

    public void sendWinNotificationWithInfo(Map<String, Object> biddingData) {
        Log.d(TAG, "win notice " + request.getPlacementId() + " " + biddingData);
    }

    public void sendLossNotificationWithInfo(Map<String, Object> biddingData) {
        Log.d(TAG, "loss notice " + request.getPlacementId() + " " + biddingData);
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
