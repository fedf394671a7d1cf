/*
 * A FilterItem for the facility group that only passes id and name on.
 */
package com.garbezo.xiaoba.life.module.hotel.filterpicker;

public class HotelFacility extends FilterItem {

    public HotelFacility(String id, String name) {
        super(id, name);
    }
}
