/*
 * Holds a marker's title and position, given once through the constructor, with the position kept
 * as doubles; the outer class only groups the nested type.
 */
package com.garbezo.xiaoba.life.sharedpower.bean;

/**
 * Stores placed on the home map as plain markers.
 */
public class NearbyStoreBean {

    public static class NearbyStoresInfo {
        /**
         * Has no getter, so only the constructor writes it.
         */
        private String title;
        private double latitude;
        private double longitude;

        public NearbyStoresInfo(String title, double latitude, double longitude) {
            this.title = title;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
