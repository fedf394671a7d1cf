/*
 * Holds the orders still to be travelled, one DataBean per order, plus one OrderPassengerBean per
 * passenger on that order. Each order has its order number, train, stations, times and duration.
 * Every value is read through getters only; times and durations are strings, so callers parse them
 * before any arithmetic.
 */
package com.garbezo.xiaoba.life.train.beans;

import java.util.List;

/**
 * Tickets not yet travelled.
 */
public class WaitingToTravelListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String train_order_sn;
        private String train_code;
        private String from_station_name;
        private String to_station_name;
        private String depart_time;
        private String start_time;
        private String arrival_date;
        private String arrival_time;
        private String run_time;
        /**
         * A string here, unlike the int runTimeMinute in the schedule list, so it needs parsing
         * before it can be used as a number.
         */
        private String run_time_minutes;
        /**
         * Null when absent, since nothing here sets it. Each entry is one passenger row with name,
         * number, cxin and two int flags whose values are not interpreted in this class.
         */
        private List<OrderPassengerBean> order_passenger;

        public String getTrain_order_sn() {
            return train_order_sn;
        }

        public String getTrain_code() {
            return train_code;
        }

        public String getFrom_station_name() {
            return from_station_name;
        }

        public String getTo_station_name() {
            return to_station_name;
        }

        public String getDepart_time() {
            return depart_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getArrival_date() {
            return arrival_date;
        }

        public String getArrival_time() {
            return arrival_time;
        }

        public String getRun_time() {
            return run_time;
        }

        public String getRun_time_minutes() {
            return run_time_minutes;
        }

        public List<OrderPassengerBean> getOrder_passenger() {
            return order_passenger;
        }

        public static class OrderPassengerBean {

            private String passenger_name;
            private String number;
            private String cxin;
            private int is_follow_child;
            private int is_own;

            public String getPassenger_name() {
                return passenger_name;
            }

            public String getNumber() {
                return number;
            }

            public String getCxin() {
                return cxin;
            }

            public int getIs_follow_child() {
                return is_follow_child;
            }

            public int getIs_own() {
                return is_own;
            }
        }
    }
}
