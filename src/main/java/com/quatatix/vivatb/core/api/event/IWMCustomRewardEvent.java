package com.quatatix.vivatb.core.api.event;

import java.util.Map;

/**
 * Rewarded video adapter events: the video events plus the reward.
 */
public interface IWMCustomRewardEvent extends IWMCustomVideoEvent {
    void callVideoAdReward(boolean isReward);

    void callVideoAdRewardWithData(boolean isReward, Map<String, Object> customData);
}
