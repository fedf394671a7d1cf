package com.garbezo.xiaoba.life.house.bean;

import com.garbezo.xiaoba.life.bean.JavaBean;

/**
 * A house's place on the map as a Weex page hands it over.
 */
public class MapInfoBean extends JavaBean {

    private String longitude;
    private String latitude;
    private String house_address;
    private String house_title;

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getHouse_address() {
        return house_address;
    }

    public String getHouse_title() {
        return house_title;
    }
}
