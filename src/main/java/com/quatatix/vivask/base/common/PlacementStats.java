package com.quatatix.vivask.base.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Request statistics of one placement. Within intervalSeconds of the last network request, loads
 * are served from the cache (by cacheKey).
 */
public class PlacementStats {
    private static final Map<String, PlacementStats> STATS = new ConcurrentHashMap<>();

    public int requestCount;
    public int adCount;
    /** Loads waiting for the request in flight. */
    public int pendingCount;
    public long lastRequestTime;
    public int intervalSeconds;
    public String cacheKey;

    /** The placement's stats, created on first use. */
    public static PlacementStats get(String placementId) {
        PlacementStats stats = STATS.get(placementId);
        if (stats == null) {
            stats = new PlacementStats();
            stats.cacheKey = placementId;
        }
        return stats;
    }

    public static void put(String placementId, PlacementStats stats) {
        STATS.put(placementId, stats);
    }
}
