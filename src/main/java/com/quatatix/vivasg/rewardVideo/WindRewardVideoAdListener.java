/*
 * Callbacks a rewarded video reports from loading through play, click, close and reward, each
 * naming its placement.
 */
package com.quatatix.vivasg.rewardVideo;

import com.quatatix.vivasg.WindAdError;

/**
 * Rewarded video callbacks; each carries the placement id.
 */
public interface WindRewardVideoAdListener {
    void onRewardAdLoadSuccess(String placementId);

    void onRewardAdPreLoadSuccess(String placementId);

    void onRewardAdPreLoadFail(String placementId);

    /**
     * WindRewardVideoAd posts this on the main thread with ERROR_NO_AD for each loadAd.
     */
    void onRewardAdLoadError(WindAdError error, String placementId);

    void onRewardAdPlayStart(String placementId);

    void onRewardAdPlayEnd(String placementId);

    /**
     * WindRewardVideoAd.show calls this directly on the caller's thread, with ERROR_NO_AD.
     */
    void onRewardAdPlayError(WindAdError error, String placementId);

    void onRewardAdClicked(String placementId);

    void onRewardAdClosed(String placementId);

    void onRewardAdRewarded(WindRewardInfo rewardInfo, String placementId);
}
