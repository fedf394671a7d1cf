package com.quatatix.vivask.base.common;

import com.quatatix.vivask.base.models.BaseAdUnit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * In-memory cache of loaded ad units, per ad slot.
 */
public class AdCache {
    private static final AdCache INSTANCE = new AdCache();

    private final Map<String, LinkedList<BaseAdUnit>> units = new HashMap<>();

    public static AdCache instance() {
        return INSTANCE;
    }

    /**
     * Takes up to count units out of the cache of cacheKey (the placement id when null); never
     * null.
     */
    public static List<BaseAdUnit> getAds(String placementId, String cacheKey, int count) {
        return INSTANCE.take(cacheKey != null ? cacheKey : placementId, count);
    }

    /** Keeps the unit under its ad slot; a unit already cached is not added twice. */
    public synchronized void save(BaseAdUnit adUnit) {
        String key = adUnit.getAdslot_id();
        LinkedList<BaseAdUnit> list = units.get(key);
        if (list == null) {
            list = new LinkedList<>();
            units.put(key, list);
        }
        if (!list.contains(adUnit)) {
            list.add(adUnit);
        }
    }

    private synchronized List<BaseAdUnit> take(String key, int count) {
        List<BaseAdUnit> result = new ArrayList<>();
        LinkedList<BaseAdUnit> list = units.get(key);
        while (list != null && !list.isEmpty() && result.size() < count) {
            result.add(list.removeFirst());
        }
        return result;
    }
}
