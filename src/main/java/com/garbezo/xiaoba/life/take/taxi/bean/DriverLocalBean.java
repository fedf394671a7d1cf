package com.garbezo.xiaoba.life.take.taxi.bean;

import java.io.Serializable;

/**
 * Where the driver of an order is now, and the heading of the car in degrees.
 */
public class DriverLocalBean implements Serializable {
    private double longitude;
    private double latitude;
    private float direction;

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public float getDirection() {
        return direction;
    }
}
