/*
 * Pairs a rewarded ad object with a string id; both fields stay null until their setters run, and
 * nothing here checks or copies them.
 */
package com.velmetra.openads;

import com.quatatix.vivatb.reward.WMRewardAd;

/**
 * One rewarded video ad with its business transaction id.
 */
public class HJReward {
    private String uuid;
    private WMRewardAd rewardVideoAd;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public WMRewardAd getRewardVideoAd() {
        return rewardVideoAd;
    }

    public void setRewardVideoAd(WMRewardAd rewardVideoAd) {
        this.rewardVideoAd = rewardVideoAd;
    }
}
