package com.garbezo.xiaoba.life.module.hotel.geopicker;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * An area of a city (district, business zone or landmark) as read from the geo XML asset.
 * Lists show it by toString(), which is its name.
 */
public class Location extends JavaBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Location(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
