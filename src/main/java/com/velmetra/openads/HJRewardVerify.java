package com.velmetra.openads;

/**
 * Outcome of a watched rewarded video: whether the reward is granted.
 */
public class HJRewardVerify {
    private boolean reward;

    public boolean isReward() {
        return reward;
    }

    public void setReward(boolean reward) {
        this.reward = reward;
    }
}
