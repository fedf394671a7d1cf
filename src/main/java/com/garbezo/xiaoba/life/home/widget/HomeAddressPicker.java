package com.garbezo.xiaoba.life.home.widget;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.wheelpicker.OfflineAddressPicker;

/**
 * Province / city / county picker over the region list the server sends (商家入驻的所在地区).
 */
public class HomeAddressPicker extends OfflineAddressPicker {

    public HomeAddressPicker(FragmentActivity activity, String json) {
        super(activity, json, 0);
    }
}
