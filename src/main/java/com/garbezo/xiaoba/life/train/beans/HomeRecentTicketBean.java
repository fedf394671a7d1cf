/*
 * Data holder for a reply about one trip. data holds an order's master serial number and a
 * departure time as Strings, the train run in order_car, and its passengers with name and cxin.
 * Fields only have getters that return them as held, so a field that is never set stays null.
 */
package com.garbezo.xiaoba.life.train.beans;

import java.util.List;

/**
 * The user's next train trip, shown on the train home page.
 */
public class HomeRecentTicketBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The serial number is a String, so comparisons need equals rather than ==.
         */
        private String master_train_order_sn;
        /**
         * An unparsed String; callers that need a time must parse it themselves.
         */
        private String end_depart_time;
        /**
         * Both the car and the passenger list stay null unless set.
         */
        private OrderCarBean order_car;
        /**
         * The getter hands out this list itself, so a caller that changes it changes this bean.
         */
        private List<OrderPassengerBean> order_passenger;

        public String getMaster_train_order_sn() {
            return master_train_order_sn;
        }

        public String getEnd_depart_time() {
            return end_depart_time;
        }

        public OrderCarBean getOrder_car() {
            return order_car;
        }

        public List<OrderPassengerBean> getOrder_passenger() {
            return order_passenger;
        }

        public static class OrderCarBean {

            private String from_station_name;
            private String to_station_name;
            private String train_code;
            private String start_time;
            private String arrival_time;
            /**
             * run_time is a String, so any arithmetic on the duration needs parsing first.
             */
            private String run_time;

            public String getFrom_station_name() {
                return from_station_name;
            }

            public String getTo_station_name() {
                return to_station_name;
            }

            public String getTrain_code() {
                return train_code;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getArrival_time() {
                return arrival_time;
            }

            public String getRun_time() {
                return run_time;
            }
        }

        public static class OrderPassengerBean {

            /**
             * Each passenger is held only by name and cxin.
             */
            private String passenger_name;
            /** carriage and seat, e.g. 05车12A号 */
            private String cxin;

            public String getPassenger_name() {
                return passenger_name;
            }

            public String getCxin() {
                return cxin;
            }
        }
    }
}
