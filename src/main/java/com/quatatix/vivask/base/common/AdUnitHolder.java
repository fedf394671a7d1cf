package com.quatatix.vivask.base.common;

import com.quatatix.vivask.base.models.BaseAdUnit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds an ad unit on its way to the ad activity; the activity finds it by the unit's uuid.
 */
public class AdUnitHolder {
    private static final Map<String, AdUnitHolder> HOLDERS = new ConcurrentHashMap<>();

    protected BaseAdUnit baseAdUnit;

    public void setBaseAdUnit(BaseAdUnit baseAdUnit) {
        this.baseAdUnit = baseAdUnit;
        if (baseAdUnit != null) {
            HOLDERS.put(baseAdUnit.getUuid(), this);
        }
    }

    public BaseAdUnit getBaseAdUnit() {
        return baseAdUnit;
    }

    /** Takes the holder of the uuid out of the registry; null if there is none. */
    public static AdUnitHolder remove(String uuid) {
        return uuid != null ? HOLDERS.remove(uuid) : null;
    }
}
