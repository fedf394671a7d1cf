package com.quatatix.vivask.manager;

import com.quatatix.vivask.base.models.BaseAdUnit;

/**
 * Decides which ad units are kept for later loads.
 */
public final class AdFilter {

    private AdFilter() {
    }

    /** Only units with material and a slot to file them under are cached. */
    public static boolean shouldCache(BaseAdUnit adUnit) {
        return adUnit != null && adUnit.getMaterial() != null && adUnit.getAdslot_id() != null;
    }
}
