/*
 * Keeps two process-wide registries in concurrent structures: a per-slot show count and a set of
 * uuids of ad units already shown. record and isShown go through the unit's uuid, while getCount
 * and increment go through the slot id.
 */
package com.quatatix.vivask.base.common;

import com.quatatix.vivask.base.models.BaseAdUnit;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Counts shows per ad slot and remembers which ad units have been shown (each shows once).
 */
public final class AdShowCounter {
    private static final Map<String, Integer> COUNTS = new ConcurrentHashMap<>();
    private static final Set<String> SHOWN = Collections.newSetFromMap(new ConcurrentHashMap<>());

    private AdShowCounter() {
    }

    /** Marks the unit as shown. */
    public static void record(BaseAdUnit adUnit) {
        // A null unit is ignored rather than reaching the set, since ConcurrentHashMap-backed sets
        // reject null elements.
        if (adUnit != null) {
            SHOWN.add(adUnit.getUuid());
        }
    }

    public static boolean isShown(BaseAdUnit adUnit) {
        return adUnit != null && SHOWN.contains(adUnit.getUuid());
    }

    public static int getCount(String slotId) {
        // A null slot id reads as 0 without touching the map, which rejects null keys; an unseen
        // slot also reads as 0.
        Integer count = slotId != null ? COUNTS.get(slotId) : null;
        return count != null ? count : 0;
    }

    public static void increment(String slotId) {
        if (slotId != null) {
            COUNTS.put(slotId, getCount(slotId) + 1);
        }
    }
}
