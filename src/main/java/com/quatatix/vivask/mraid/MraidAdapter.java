/*
 * Decides whether an ad unit is an MRAID-style interstitial and hands it over for display.
 * showInterstitial only files the unit in a fresh AdUnitHolder under its uuid, from which the ad
 * activity later takes it. canShow combines the creative type check with the show registry, so a
 * unit already recorded as shown is refused.
 */
package com.quatatix.vivask.mraid;

import android.os.Bundle;

import com.quatatix.vivask.base.common.AdShowCounter;
import com.quatatix.vivask.base.common.AdUnitHolder;
import com.quatatix.vivask.base.common.CreativeType;
import com.quatatix.vivask.base.common.CustomEventInterstitialListener;
import com.quatatix.vivask.base.models.BaseAdUnit;
import com.quatatix.vivask.base.models.rtb.MaterialMeta;

/**
 * Shows MRAID interstitial ad units.
 */
public class MraidAdapter {
    protected CustomEventInterstitialListener interstitialListener;

    protected MraidAdapter(CustomEventInterstitialListener listener) {
        setInterstitialListener(listener);
    }

    protected void setInterstitialListener(CustomEventInterstitialListener listener) {
        this.interstitialListener = listener;
    }

    /** Hands the unit to the ad activity, which finds it by uuid. */
    public void showInterstitial(BaseAdUnit baseAdUnit, Bundle bundle) {
        // The holder is not kept here; it stays reachable through the holder registry, keyed by
        // the unit's uuid, until removed.
        new AdUnitHolder().setBaseAdUnit(baseAdUnit);
    }

    /** An MRAID unit can be shown once. */
    public boolean canShow(BaseAdUnit baseAdUnit) {
        return isMraidAdUnit(baseAdUnit) && !AdShowCounter.isShown(baseAdUnit);
    }

    public static boolean isMraidAdUnit(BaseAdUnit baseAdUnit) {
        // Units without material are never treated as MRAID.
        if (baseAdUnit == null || baseAdUnit.getMaterial() == null) {
            return false;
        }
        MaterialMeta material = baseAdUnit.getMaterial();
        // Creative types 3, 4 and 5 count as MRAID here; the video types 1 and 2 do not.
        return material.creative_type == CreativeType.CreativeTypeMRAID.getValue()
                || material.creative_type == CreativeType.CreativeTypeMRAIDTWO.getValue()
                || material.creative_type == CreativeType.CreativeTypeNewInterstitial.getValue();
    }
}
