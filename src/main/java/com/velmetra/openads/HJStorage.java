package com.velmetra.openads;

import com.velmetra.openads.domain.HJAdDto;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide state of the ads SDK wrapper: placement strategies, and the count of video plays
 * since the last extra ad (shared by all placements).
 */
public class HJStorage {
    private static final HJStorage INSTANCE = new HJStorage();

    private final Map<String, HJAdDto> strategies = new ConcurrentHashMap<>();
    public int countPointsShow;

    public static HJStorage getInstance() {
        return INSTANCE;
    }

    /** Strategy of the placement; null when none is known. */
    public HJAdDto getStrategy(String placementId) {
        return placementId != null ? strategies.get(placementId) : null;
    }
}
