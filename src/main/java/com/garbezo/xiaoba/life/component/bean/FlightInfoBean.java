/*
 * Wraps a list of flights, each with departure and arrival, times, airport, coordinates and flight
 * number. Only flightInfoStr has a setter, so it is the one field callers can fill in after the
 * object is built; every other value is read-only.
 */
package com.garbezo.xiaoba.life.component.bean;

import java.util.List;

/**
 * Flights found for the airport pick-up.
 */
public class FlightInfoBean {

    private List<FlightInfo> data;

    public List<FlightInfo> getData() {
        return data;
    }

    public static class FlightInfo {

        private String flightDep;
        private String flightArr;
        private String time;
        private String arrivalTime;
        private String airport;
        private String flightInfoStr;
        /**
         * latitude and longitude default to 0.0, so an unset flight reads as a point on the
         * equator at the prime meridian rather than as missing.
         */
        private double latitude;
        private double longitude;
        private String flightNo;
        private String planTime;

        public String getFlightDep() {
            return flightDep;
        }

        public String getFlightArr() {
            return flightArr;
        }

        public String getTime() {
            return time;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        public String getAirport() {
            return airport;
        }

        public String getFlightInfoStr() {
            return flightInfoStr;
        }

        public void setFlightInfoStr(String flightInfoStr) {
            this.flightInfoStr = flightInfoStr;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getFlightNo() {
            return flightNo;
        }

        public String getPlanTime() {
            return planTime;
        }
    }
}
