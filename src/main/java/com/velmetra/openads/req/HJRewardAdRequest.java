/*
 * Immutable holder of a rewarded request's placement id, user id and option map; the map is kept
 * as the caller's reference, so edits made after construction show through getOptions.
 */
package com.velmetra.openads.req;

import java.util.Map;

/**
 * Rewarded video request: placement, user and extra options.
 */
public class HJRewardAdRequest {
    private final String placementId;
    private final String userId;
    private final Map<String, Object> options;

    public HJRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getUserId() {
        return userId;
    }

    public Map<String, Object> getOptions() {
        return options;
    }
}
