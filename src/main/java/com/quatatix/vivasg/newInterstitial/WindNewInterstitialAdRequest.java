/*
 * An interstitial request with no settings beyond the base request's placement id, user id and
 * copied options.
 */
package com.quatatix.vivasg.newInterstitial;

import com.quatatix.vivasg.WindAdRequest;

import java.util.Map;

/**
 * Interstitial request of a Sigmob placement.
 */
public class WindNewInterstitialAdRequest extends WindAdRequest {
    public WindNewInterstitialAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }
}
