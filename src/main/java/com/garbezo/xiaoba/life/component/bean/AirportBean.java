/*
 * The outer class has no fields; AirportData pairs a city with its airports, each AirportInfo
 * giving a name and a position.
 */
package com.garbezo.xiaoba.life.component.bean;

import java.util.List;

/**
 * Airports of the cities the taxi service covers.
 */
public class AirportBean {

    public static class AirportData {

        private String city;
        private List<AirportInfo> airport;

        public String getCity() {
            return city;
        }

        public List<AirportInfo> getAirport() {
            return airport;
        }

        public static class AirportInfo {

            private String airport_name;
            /**
             * Primitive doubles, so a missing coordinate reads as 0.0, not null.
             */
            private double latitude;
            private double longitude;

            public String getAirport_name() {
                return airport_name;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }
        }
    }
}
