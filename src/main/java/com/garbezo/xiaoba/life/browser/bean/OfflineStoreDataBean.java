package com.garbezo.xiaoba.life.browser.bean;

import com.garbezo.xiaoba.life.bean.JavaBean;

/**
 * An offline store an H5 page hands over: its id, place and address.
 */
public class OfflineStoreDataBean extends JavaBean {

    private int id;
    private double lon;
    private double lat;
    private String address;

    public int getId() {
        return id;
    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }

    public String getAddress() {
        return address;
    }
}
