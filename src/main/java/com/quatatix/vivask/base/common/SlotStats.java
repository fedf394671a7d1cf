package com.quatatix.vivask.base.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Request and ad counts of one ad slot.
 */
public class SlotStats {
    private static final Map<String, SlotStats> STATS = new ConcurrentHashMap<>();

    public int requestCount;
    public int adCount;

    /** The slot's counts, created on first use. */
    public static SlotStats get(String slotId) {
        SlotStats stats = STATS.get(slotId);
        return stats != null ? stats : new SlotStats();
    }

    public static void put(String slotId, SlotStats stats) {
        STATS.put(slotId, stats);
    }
}
