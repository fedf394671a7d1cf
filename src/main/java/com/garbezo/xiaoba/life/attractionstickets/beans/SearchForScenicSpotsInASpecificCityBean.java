/*
 * Holds a page of scenic spot rows: data is a list directly at the top level with no page count
 * beside it, and each DataBean is one spot with location, distance, price, sales and theme tags.
 * Fields keep Java defaults unless filled by reflection.
 */
package com.garbezo.xiaoba.life.attractionstickets.beans;

import java.util.List;

/**
 * One page of scenic spots (of a city, near a place, or matching a search).
 */
public class SearchForScenicSpotsInASpecificCityBean {

    /**
     * With no last page number, a caller can tell the end of paging only from a null or empty
     * list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String scenic_id;
        private String scenic_name;
        private String img;
        private String address;
        private double longitude;
        private double latitude;
        /** km */
        private String distance;
        private String open_time;
        /**
         * score is a string here too, as in ScenicDetailBean.
         */
        private String score;
        /** tickets sold */
        private int volume;
        /**
         * Prices are doubles reading 0.0 when unset, so a missing price looks the same as a free
         * one.
         */
        private double sale_price;
        private double line_price;
        private List<String> theme_groups;

        public String getScenic_id() {
            return scenic_id;
        }

        public String getScenic_name() {
            return scenic_name;
        }

        public String getImg() {
            return img;
        }

        public String getAddress() {
            return address;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public String getDistance() {
            return distance;
        }

        public String getOpen_time() {
            return open_time;
        }

        public String getScore() {
            return score;
        }

        public int getVolume() {
            return volume;
        }

        public double getSale_price() {
            return sale_price;
        }

        public double getLine_price() {
            return line_price;
        }

        public List<String> getTheme_groups() {
            return theme_groups;
        }
    }
}
