/*
 * Builds a rewarded-ad request, passing the fixed value 1 to the base request.
 */
package com.quatatix.vivatb.reward;

import com.quatatix.vivatb.WindMillAdRequest;

import java.util.Map;

public class WMRewardAdRequest extends WindMillAdRequest {
    public WMRewardAdRequest(String placementId, String userId, Map<String, Object> option) {
        super(placementId, userId, option, 1);
    }
}
