/*
 * Passes each rewarded-video callback straight through to a listener given at construction, and
 * skips the call when that listener is null. WMRewardAd keeps one of these as its outward
 * listener. Its own callbacks therefore only check whether any wrapper was set, and a null
 * listener supplied by the app is absorbed here instead of failing when an event arrives.
 */
package com.quatatix.vivatb.reward;

import com.quatatix.vivatb.WindMillError;
import com.quatatix.vivatb.models.AdInfo;

public class RewardAdListenerWrapper implements WMRewardAdListener {

    /**
     * May be null; every callback below checks it, so a wrapper around null silently drops all
     * events.
     */
    public final WMRewardAdListener wrappedListener;

    public RewardAdListenerWrapper(WMRewardAdListener adListener) {
        this.wrappedListener = adListener;
    }

    @Override
    public void onVideoAdClicked(AdInfo adInfo) {
        if (wrappedListener != null) {
            wrappedListener.onVideoAdClicked(adInfo);
        }
    }

    @Override
    public void onVideoAdClosed(AdInfo adInfo) {
        if (wrappedListener != null) {
            wrappedListener.onVideoAdClosed(adInfo);
        }
    }

    @Override
    public void onVideoAdLoadError(WindMillError error, String placementId) {
        if (wrappedListener != null) {
            wrappedListener.onVideoAdLoadError(error, placementId);
        }
    }

    @Override
    public void onVideoAdLoadSuccess(String placementId) {
        if (wrappedListener != null) {
            wrappedListener.onVideoAdLoadSuccess(placementId);
        }
    }

    @Override
    public void onVideoAdPlayStart(AdInfo adInfo) {
        if (wrappedListener != null) {
            wrappedListener.onVideoAdPlayStart(adInfo);
        }
    }

    @Override
    public void onVideoAdPlayError(WindMillError error, String placementId) {
        if (wrappedListener != null) {
            wrappedListener.onVideoAdPlayError(error, placementId);
        }
    }

    @Override
    public void onVideoAdPlayEnd(AdInfo adInfo) {
        if (wrappedListener != null) {
            wrappedListener.onVideoAdPlayEnd(adInfo);
        }
    }

    @Override
    public void onVideoRewarded(AdInfo adInfo, WMRewardInfo rewardInfo) {
        if (wrappedListener != null) {
            wrappedListener.onVideoRewarded(adInfo, rewardInfo);
        }
    }
}
