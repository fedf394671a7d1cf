/*
 * Declares the rewarded video callbacks for the app: load and play errors carry the placement id,
 * play, click and close events carry nothing, and the reward callback gets a transaction id with
 * its verify result.
 */
package com.velmetra.openads.listener;

import com.velmetra.openads.HJRewardVerify;
import com.velmetra.openads.domain.HJAdError;

/**
 * Rewarded video callbacks for the app.
 */
public interface HJOnAdsSdkRewardListener {
    void onVideoAdLoadSuccess(String placementId);

    void onVideoAdLoadError(HJAdError error, String placementId);

    void onVideoAdPlayError(HJAdError error, String placementId);

    void onVideoAdPlayStart();

    void onVideoAdPlayEnd();

    void onVideoRewarded(String transId, HJRewardVerify verify);

    void onVideoAdClicked();

    void onVideoAdClosed();
}
