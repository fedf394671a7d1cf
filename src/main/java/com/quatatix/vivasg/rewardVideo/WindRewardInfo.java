package com.quatatix.vivasg.rewardVideo;

/**
 * Reward details of a watched rewarded video.
 */
public class WindRewardInfo {
}
