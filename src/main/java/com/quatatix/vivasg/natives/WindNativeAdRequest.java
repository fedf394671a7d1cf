package com.quatatix.vivasg.natives;

import com.quatatix.vivasg.WindAdRequest;

import java.util.Map;

/**
 * Native request of a Sigmob placement, with the number of ads to load.
 */
public class WindNativeAdRequest extends WindAdRequest {
    private int adCount = 1;

    public WindNativeAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }

    public int getAdCount() {
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }
}
