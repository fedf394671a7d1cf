/*
 * Wraps a list of nearby vehicles, each with a latitude and longitude pair and a short_name tag
 * for its type. The three TYPE_ constants are the short_name values that code can compare against.
 * The list is null until it is set.
 */
package com.garbezo.xiaoba.life.take.taxi.bean;

import java.util.List;

/**
 * description: 附近车辆列表
 */
public class NearbyCarsBean {

    private List<NearbyCarsInfo> data;

    public List<NearbyCarsInfo> getData() {
        return data;
    }

    public void setData(List<NearbyCarsInfo> data) {
        this.data = data;
    }

    public static class NearbyCarsInfo {
        public static final String TYPE_CAOCAO = "CaoCao";       //曹操
        public static final String TYPE_T3 = "T3";              //T3
        public static final String TYPE_YANGGUANG = "YangGuang"; //阳光

        /**
         * Coordinates are doubles that default to 0.0, so a car with no position set sits at 0,0
         * and is not flagged.
         */
        private double latitude;
        private double longitude;
        /**
         * Matching against the TYPE_ constants with String.equals is exact and case-sensitive;
         * null or any other value matches none of them.
         */
        private String short_name; //车辆的类型

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getShort_name() {
            return short_name;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }
    }
}
