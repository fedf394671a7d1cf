/*
 * Holds the placement id, user id and option maps of one ad request; subclasses add settings for
 * each ad format.
 */
package com.quatatix.vivasg;

import java.util.HashMap;
import java.util.Map;

/**
 * Request of one Sigmob placement.
 */
public class WindAdRequest {
    private final String placementId;
    private final String userId;
    private final Map<String, Object> options;
    private Map<String, Object> extOptions;

    public WindAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        // Copies the given options into a new map so later changes to the caller's map do not
        // reach the request; a null map becomes an empty one.
        this.options = options != null ? new HashMap<>(options) : new HashMap<>();
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getUserId() {
        return userId;
    }

    /** Extra values the mediation layer attaches to the request. */
    public void setExtOptions(Map<String, Object> extOptions) {
        // Keeps the caller's map itself, unlike the constructor, which copies the options.
        this.extOptions = extOptions;
    }
}
