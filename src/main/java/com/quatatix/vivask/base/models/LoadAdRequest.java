/*
 * Describes one ad request for a placement, built from the app-facing request, which supplies the
 * placement and user ids. A new random load id is drawn per instance, so two requests for the same
 * placement stay distinguishable in reports. Bid token, floor, currency, ad count and trace id are
 * filled in afterwards through setters.
 */
package com.quatatix.vivask.base.models;

import com.quatatix.vivasg.WindAdRequest;

import java.util.UUID;

/**
 * One request to the ad service for a placement: the bid parameters and a fresh load id.
 */
public class LoadAdRequest {
    private final String placementId;
    private final String userId;
    private final String loadId = UUID.randomUUID().toString();
    private String bidToken;
    private int bidFloor;
    private String currency;
    /**
     * One ad is asked for unless setAd_count changes it.
     */
    private int ad_count = 1;
    private String traceId;

    public LoadAdRequest(WindAdRequest request) {
        this.placementId = request.getPlacementId();
        this.userId = request.getUserId();
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getLoadId() {
        return loadId;
    }

    public void setBidToken(String bidToken) {
        this.bidToken = bidToken;
    }

    public void setBidFloor(int bidFloor) {
        this.bidFloor = bidFloor;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setAd_count(int ad_count) {
        this.ad_count = ad_count;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    @Override
    public String toString() {
        // Only whether a bid token is present is printed, never the token itself, so the token
        // stays out of the log.
        return "LoadAdRequest{placementId=" + placementId + ", userId=" + userId + ", loadId=" + loadId
                + ", bidFloor=" + bidFloor + ", currency=" + currency + ", ad_count=" + ad_count
                + ", traceId=" + traceId + ", bidToken=" + (bidToken != null) + "}";
    }
}
