package com.velmetra.libs.util;

/**
 * Placement ids as the ad SDK expects them.
 */
public final class PlacementIds {

    private PlacementIds() {
    }

    /** The id without surrounding whitespace; "" for null. */
    public static String resolve(String placementId) {
        return placementId == null ? "" : placementId.trim();
    }
}
