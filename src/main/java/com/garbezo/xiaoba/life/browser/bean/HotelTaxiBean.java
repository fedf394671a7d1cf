/*
 * Holds only the end point of the ride, as a city, a place name and a longitude and latitude. The
 * getters return the fields as set, so absent values read as null or 0.0.
 */
package com.garbezo.xiaoba.life.browser.bean;

import com.garbezo.xiaoba.life.bean.JavaBean;

/**
 * A taxi ride the hotel H5 page asks for: where it ends.
 */
public class HotelTaxiBean extends JavaBean {

    private EndModel endModel;

    public EndModel getEndModel() {
        return endModel;
    }

    public static class EndModel {

        private String city;
        private String name;
        private double longitude;
        private double latitude;

        public String getCity() {
            return city;
        }

        public String getName() {
            return name;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }
    }
}
