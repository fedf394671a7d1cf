/*
 * Holds the stores found near a position as a list of entries that carry the same store fields as
 * the home-map list, plus a distance. The class only carries data: distance and coordinates stay
 * text, and the codes for opening and lending state are left for the caller to read.
 */
package com.garbezo.xiaoba.life.sharedpower.bean;

import java.util.List;

/**
 * Stores near a position.
 */
public class NearbyStoreListBean {
    /**
     * Stays null when it was never filled, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * status: 1 open, 2 resting. business_hours_type 0: start_time-end_time, else 24 hours.
     * lease_status / return_status: 1 almost none left, 2 available, 3 not available.
     * distance is in metres; longitude and latitude are decimal strings.
     */
    public static class DataBean {
        /**
         * An int here, so a store id read from HomeLatLngBean.ListBean, where it is a String, must
         * be converted before the two are compared.
         */
        private int id;
        private String store_number;
        private String store_shop_name;
        private String store_image;
        private String address;
        private String longitude;
        private String latitude;
        /**
         * Kept as text, so sorting on it as strings gives the wrong order: "1200" comes before
         * "350". Parse it to a number before sorting by distance.
         */
        private String distance;
        private int status;
        private int business_hours_type;
        private String start_time;
        private String end_time;
        private int lease_status;
        private int return_status;

        public int getId() {
            return id;
        }

        public String getStore_number() {
            return store_number;
        }

        public String getStore_shop_name() {
            return store_shop_name;
        }

        public String getStore_image() {
            return store_image;
        }

        public String getAddress() {
            return address;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getDistance() {
            return distance;
        }

        public int getStatus() {
            return status;
        }

        public int getBusiness_hours_type() {
            return business_hours_type;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getLease_status() {
            return lease_status;
        }

        public int getReturn_status() {
            return return_status;
        }
    }
}
