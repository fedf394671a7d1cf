/*
 * Wraps one underlying splash ad for a placement. The constructor builds the request from the
 * app's HJSplashAdRequest and bridges each underlying callback to the app's listener, turning
 * errors into HJAdError and dropping AdInfo. The intended order is loadAdOnly, then showAd with a
 * container once the ad has loaded. Failures to load and failures to present both reach
 * onSplashAdFailToLoad, so the listener cannot tell them apart.
 */
package com.velmetra.openads;

import android.app.Activity;
import android.view.ViewGroup;

import com.quatatix.vivatb.WindMillError;
import com.quatatix.vivatb.models.AdInfo;
import com.quatatix.vivatb.splash.WMSplashAd;
import com.quatatix.vivatb.splash.WMSplashAdListener;
import com.quatatix.vivatb.splash.WMSplashAdRequest;
import com.velmetra.libs.util.PlacementIds;
import com.velmetra.openads.domain.HJAdError;
import com.velmetra.openads.listener.HJOnAdsSdkSplashListener;
import com.velmetra.openads.req.HJSplashAdRequest;

/**
 * One splash placement: loads the ad, then shows it in the app's container. A failure to show is
 * reported like a failure to load, so the app moves on either way.
 */
public class HJAdsSdkSplash {
    /**
     * Created once per instance; loadAdOnly and showAd both act on it.
     */
    private final WMSplashAd splashAd;

    public HJAdsSdkSplash(Activity activity, HJSplashAdRequest data, HJOnAdsSdkSplashListener listener) {
        // The placement id is trimmed, and null becomes "".
        WMSplashAdRequest request = new WMSplashAdRequest(PlacementIds.resolve(data.getPlacementId()),
                data.getUserId(), data.getOptions());
        request.setDisableAutoHideAd(data.isDisableAutoHideAd());
        request.setAppTitle(data.getAppTitle());
        request.setAppDesc(data.getAppDesc());
        splashAd = new WMSplashAd(activity, request);
        splashAd.setSplashAdListener(new WMSplashAdListener() {
            @Override
            public void onSplashAdSuccessLoad(String placementId) {
                listener.onSplashAdSuccessLoad(placementId);
            }

            @Override
            public void onSplashAdFailToLoad(WindMillError error, String placementId) {
                listener.onSplashAdFailToLoad(toHJError(error), placementId);
            }

            @Override
            public void onSplashAdFailToPresent(WindMillError error, String placementId) {
                // Reported through the load-failure callback, so the listener runs the same
                // fallback either way.
                listener.onSplashAdFailToLoad(toHJError(error), placementId);
            }

            @Override
            public void onSplashAdSuccessPresent(AdInfo adInfo) {
                listener.onSplashAdSuccessPresent();
            }

            @Override
            public void onSplashAdClicked(AdInfo adInfo) {
                listener.onSplashAdClicked();
            }

            @Override
            public void onSplashClosed(AdInfo adInfo) {
                listener.onSplashClosed();
            }
        });
    }

    private static HJAdError toHJError(WindMillError error) {
        // The numeric code becomes a string for HJAdError.parseErr; the message passes through
        // unchanged.
        return HJAdError.parseErr(String.valueOf(error.getErrorCode()), error.getMessage());
    }

    /** Loads the ad without showing it; showAd shows it once loaded. */
    public void loadAdOnly() {
        // Restarts the ad SDK first when it is not initialised, no start is in progress and
        // startWithAppId stored an app id; otherwise this does nothing.
        HJAdsSdk.sharedAds().ensureStarted();
        splashAd.loadAdOnly();
    }

    public void showAd(ViewGroup container) {
        // The underlying splash ad renders into the given container.
        splashAd.showAd(container);
    }
}
