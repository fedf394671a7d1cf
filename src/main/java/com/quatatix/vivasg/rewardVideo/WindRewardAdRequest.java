package com.quatatix.vivasg.rewardVideo;

import com.quatatix.vivasg.WindAdRequest;

import java.util.Map;

/**
 * Rewarded video request of a Sigmob placement.
 */
public class WindRewardAdRequest extends WindAdRequest {
    public WindRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }
}
