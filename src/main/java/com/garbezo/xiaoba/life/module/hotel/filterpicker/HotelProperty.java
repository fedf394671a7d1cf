/*
 * A FilterItem for the property group that only passes id and name on.
 */
package com.garbezo.xiaoba.life.module.hotel.filterpicker;

public class HotelProperty extends FilterItem {

    public HotelProperty(String id, String name) {
        super(id, name);
    }
}
