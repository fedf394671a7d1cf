/*
 * A FilterItem for the theme group that only passes id and name on.
 */
package com.garbezo.xiaoba.life.module.hotel.filterpicker;

public class HotelTheme extends FilterItem {

    public HotelTheme(String id, String name) {
        super(id, name);
    }
}
