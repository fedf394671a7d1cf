/*
 * Holds the trains found between two stations, one DataBean each. Each has the codes and names of
 * both ends, times, duration, sale state, a lowest price and a nested list of seat classes. Every
 * value is read through getters only, and times, prices and ticket counts stay strings, so callers
 * parse them before doing arithmetic.
 */
package com.garbezo.xiaoba.life.train.beans;

import java.util.List;

/**
 * The trains between two stations on a day.
 */
public class ScheduleListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String trainCode;
        private String trainNumber;
        private String from_station_code;
        private String from_station_name;
        private String to_station_code;
        private String to_station_name;
        private String startTime;
        private String arriveTime;
        /** days after departure the train arrives */
        private int arriveDays;
        private String runTime;
        /**
         * Duration as a whole number of minutes, kept beside the text form in runTime; use this
         * one when comparing trains by length.
         */
        private int runTimeMinute;
        /** Y when on sale */
        private String canBuyNow;
        /** 0 on sale, -2 sold out */
        private int trainStatus;
        private String note;
        private String min_price;
        /**
         * One ZwDataBean per seat class, each with its own code, name, remaining count and price;
         * min_price is a separate string and is not worked out here from this list.
         */
        private List<ZwDataBean> zw_data;

        public String getTrainCode() {
            return trainCode;
        }

        public String getTrainNumber() {
            return trainNumber;
        }

        public String getFrom_station_code() {
            return from_station_code;
        }

        public String getFrom_station_name() {
            return from_station_name;
        }

        public String getTo_station_code() {
            return to_station_code;
        }

        public String getTo_station_name() {
            return to_station_name;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getArriveTime() {
            return arriveTime;
        }

        public int getArriveDays() {
            return arriveDays;
        }

        public String getRunTime() {
            return runTime;
        }

        public int getRunTimeMinute() {
            return runTimeMinute;
        }

        public String getCanBuyNow() {
            return canBuyNow;
        }

        public int getTrainStatus() {
            return trainStatus;
        }

        public String getNote() {
            return note;
        }

        public String getMin_price() {
            return min_price;
        }

        public List<ZwDataBean> getZw_data() {
            return zw_data;
        }

        public static class ZwDataBean {

            private String zwCode;
            private String name;
            /** tickets left */
            private String num;
            private String price;

            public String getZwCode() {
                return zwCode;
            }

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
