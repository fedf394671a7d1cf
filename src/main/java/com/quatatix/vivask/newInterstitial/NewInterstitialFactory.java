/*
 * Wraps a given ad unit in a fresh holder: create builds an instance and stores the unit through
 * setBaseAdUnit before returning it.
 */
package com.quatatix.vivask.newInterstitial;

import com.quatatix.vivask.base.common.AdUnitHolder;
import com.quatatix.vivask.base.models.BaseAdUnit;

public class NewInterstitialFactory extends AdUnitHolder {

    public static NewInterstitialFactory create(BaseAdUnit mBaseAdUnit){
        NewInterstitialFactory factory = new NewInterstitialFactory();
        factory.setBaseAdUnit(mBaseAdUnit);
        return factory;
    }
}
