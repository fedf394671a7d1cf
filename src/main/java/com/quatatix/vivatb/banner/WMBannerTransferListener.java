/*
 * Callbacks from a banner implementation to its host view for load results, auto-refresh results,
 * and click, close and shown events. WMAdViewImpl implements them, relays them to the app, and
 * turns null banner views into errors.
 */
package com.quatatix.vivatb.banner;

import android.view.View;

import com.quatatix.vivatb.WindMillError;
import com.quatatix.vivatb.models.AdInfo;

/**
 * @see WMBannerView
 */
public interface WMBannerTransferListener {
    void onAdAutoRefreshFail(WindMillError error, String placementId);

    void onAdAutoRefreshed(AdInfo info, View bannerView);

    void onAdClicked(AdInfo info);

    void onAdClosed(AdInfo info);

    void onAdShown(AdInfo info);

    void onAdLoadError(WindMillError error, String placementId);

    void onAdLoadSuccess(View bannerView, String placementId);

}
