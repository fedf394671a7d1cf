/*
 * Stores the current location as text fields with defaults. A value read before any location is
 * set still returns non-null strings. Setters overwrite fields one at a time.
 */
package com.garbezo.xiaoba.life.response;

import com.garbezo.xiaoba.life.response.basic.SerializeBean;

/**
 * 当前定位信息，保存在本地。
 * A fresh LocationInfo stands for "no location": the city reads 全国 and the coordinates 0.
 */
public class LocationInfo extends SerializeBean {
    /**
     * Coordinates are text, so the default "0" must be parsed before it is used as a number.
     */
    private String latitude = "0";
    private String longitude = "0";
    /**
     * Province and address default to empty strings rather than null, so reads need no null check
     * unless a setter has passed null.
     */
    private String province = "";
    private String city = "全国";
    private String address = "";

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
