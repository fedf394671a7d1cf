package com.garbezo.xiaoba.life.threeyear.popup;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.wheelpicker.OfflineAddressPicker;

/**
 * Province / city / county picker of the broker application, over the region list the server
 * sends (its "list").
 */
public class ThreeYearAddressPicker extends OfflineAddressPicker {

    public ThreeYearAddressPicker(FragmentActivity activity, String json) {
        super(activity, json, 0);
    }
}
