/*
 * Data holder for one page of orders: data.list holds one ListBean per order, each with a serial
 * number, a creation time, status flags, money, a shorter train run and the passengers by name.
 * Its nested types are separate classes from those of OrderDetailBean and have fewer fields, so a
 * list item cannot be passed where a detail bean is expected.
 */
package com.garbezo.xiaoba.life.train.beans;

import java.util.List;

/**
 * One page of the user's train orders.
 */
public class OrderListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null until set, which is not the same as an empty page; the getter returns the list
         * itself.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String train_order_sn;
            private String created_at;
            /**
             * status and is_after_sales are raw ints, and they read as 0 when unset.
             */
            private int status;
            private int is_after_sales;
            /**
             * order_money is a String here, as in the detail bean, so it needs parsing before
             * arithmetic.
             */
            private String order_money;
            private OrderCarBean order_car;
            private List<OrderPassengerBean> order_passenger;

            public String getTrain_order_sn() {
                return train_order_sn;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getStatus() {
                return status;
            }

            public int getIs_after_sales() {
                return is_after_sales;
            }

            public String getOrder_money() {
                return order_money;
            }

            public OrderCarBean getOrder_car() {
                return order_car;
            }

            public List<OrderPassengerBean> getOrder_passenger() {
                return order_passenger;
            }

            /**
             * Holds only the arrival date, with no arrival time or run time.
             */
            public static class OrderCarBean {

                private String train_code;
                private String train_date;
                private String from_station_name;
                private String to_station_name;
                private String start_time;
                private String arrival_date;

                public String getTrain_code() {
                    return train_code;
                }

                public String getTrain_date() {
                    return train_date;
                }

                public String getFrom_station_name() {
                    return from_station_name;
                }

                public String getTo_station_name() {
                    return to_station_name;
                }

                public String getStart_time() {
                    return start_time;
                }

                public String getArrival_date() {
                    return arrival_date;
                }
            }

            public static class OrderPassengerBean {

                private String passenger_name;

                /**
                 * The no-argument constructor leaves the name null; the other one builds a
                 * passenger from a name alone.
                 */
                public OrderPassengerBean() {
                }

                public OrderPassengerBean(String passenger_name) {
                    this.passenger_name = passenger_name;
                }

                public String getPassenger_name() {
                    return passenger_name;
                }
            }
        }
    }
}
