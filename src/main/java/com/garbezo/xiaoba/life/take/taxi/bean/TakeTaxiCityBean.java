package com.garbezo.xiaoba.life.take.taxi.bean;

import java.io.Serializable;

/**
 * A saved address of the member: is_home 1 is the home address, 2 the company address.
 */
public class TakeTaxiCityBean implements Serializable {
    private int is_home;
    private String city;
    private String address_name;
    private double longitude;
    private double latitude;

    public int getIs_home() {
        return is_home;
    }

    public String getCity() {
        return city;
    }

    public String getAddress_name() {
        return address_name;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
