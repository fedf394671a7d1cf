/*
 * A banner ad request: it passes placement id, user id and options to the base request, along with
 * the fixed value 7.
 */
package com.quatatix.vivatb.banner;

import com.quatatix.vivatb.WindMillAdRequest;

import java.util.Map;

public class WMBannerAdRequest extends WindMillAdRequest {
    public WMBannerAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options, 7);
    }
}
