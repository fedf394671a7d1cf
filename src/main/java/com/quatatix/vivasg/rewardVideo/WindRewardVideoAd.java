package com.quatatix.vivasg.rewardVideo;

import android.os.Handler;
import android.os.Looper;

import com.quatatix.vivasg.WindAdError;

import java.util.HashMap;

/**
 * Rewarded video of the Sigmob network. Ads are delivered by the network's ad service, which this
 * app does not reach: every load ends in "no ad fill" (reported on the main thread) and nothing
 * becomes ready to show.
 */
public class WindRewardVideoAd {
    private final WindRewardAdRequest request;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WindRewardVideoAdListener listener;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onRewardAdLoadError(WindAdError.ERROR_NO_AD, request.getPlacementId());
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

    /** With no ad loaded, showing reports a play error. */
    public void show(HashMap<String, String> options) {
        if (listener != null) {
            listener.onRewardAdPlayError(WindAdError.ERROR_NO_AD, request.getPlacementId());
        }
    }
}
