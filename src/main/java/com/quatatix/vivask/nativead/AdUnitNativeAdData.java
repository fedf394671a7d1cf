package com.quatatix.vivask.nativead;

import com.quatatix.vivasg.natives.WindNativeAdData;
import com.quatatix.vivask.base.models.BaseAdUnit;

/**
 * A native ad backed by one loaded ad unit.
 */
public class AdUnitNativeAdData implements WindNativeAdData {
    private final BaseAdUnit adUnit;

    public AdUnitNativeAdData(BaseAdUnit adUnit) {
        this.adUnit = adUnit;
    }

    public BaseAdUnit getAdUnit() {
        return adUnit;
    }
}
