package com.garbezo.xiaoba.life.map.util;

/**
 * A point given by longitude and latitude in degrees.
 */
public class LngLatUtil {

    public final double longitude;
    public final double latitude;

    public LngLatUtil(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
