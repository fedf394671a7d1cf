/*
 * Data holder for one train order: data holds the order's serial numbers, status flags, money and
 * time values, with the train run in order_car, one entry per passenger in order_passenger and the
 * refunds in refund. Fields only have getters, so values are fixed by whatever fills the bean. A
 * field that is never set keeps its Java default: null for strings, objects and lists, and 0 for
 * int and double.
 */
package com.garbezo.xiaoba.life.train.beans;

import java.util.List;

/**
 * A train ticket order with its trip, passengers and refunds. Amounts are in yuan.
 */
public class OrderDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The three serial numbers are Strings, so comparing them needs equals rather than ==.
         */
        private String order_sn;
        private String train_order_sn;
        private String master_train_order_sn;
        /**
         * status and is_after_sales are raw ints, and an unset value reads as 0, the same as a 0
         * that was sent.
         */
        private int status;
        private int is_after_sales;
        /**
         * Order, pay, ticket and service money are Strings, while deduct_coin, deduct_balance and
         * refunded_amount are doubles, so any sum across them needs the strings parsed first.
         */
        private String order_money;
        private String pay_money;
        private String ticket_money;
        private String service_money;
        private double deduct_coin;
        private double deduct_balance;
        private double refunded_amount;
        /**
         * The time fields are unparsed Strings.
         */
        private String pay_time;
        private String not_pay_cancel_time;
        private String return_credits_time;
        private String fail_message;
        private String depart_time;
        private OrderCarBean order_car;
        private List<OrderPassengerBean> order_passenger;
        /**
         * The list getters return these lists themselves, not copies, and give null rather than an
         * empty list when the field is unset.
         */
        private List<RefundBean> refund;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getTrain_order_sn() {
            return train_order_sn;
        }

        public String getMaster_train_order_sn() {
            return master_train_order_sn;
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

        public String getPay_money() {
            return pay_money;
        }

        public String getTicket_money() {
            return ticket_money;
        }

        public String getService_money() {
            return service_money;
        }

        public double getDeduct_coin() {
            return deduct_coin;
        }

        public double getDeduct_balance() {
            return deduct_balance;
        }

        public double getRefunded_amount() {
            return refunded_amount;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getNot_pay_cancel_time() {
            return not_pay_cancel_time;
        }

        public String getReturn_credits_time() {
            return return_credits_time;
        }

        public String getFail_message() {
            return fail_message;
        }

        public String getDepart_time() {
            return depart_time;
        }

        public OrderCarBean getOrder_car() {
            return order_car;
        }

        public List<OrderPassengerBean> getOrder_passenger() {
            return order_passenger;
        }

        public List<RefundBean> getRefund() {
            return refund;
        }

        public static class OrderCarBean {

            private String train_code;
            /**
             * Dates and clock times are held in separate fields, train_date and arrival_date
             * beside start_time and arrival_time, so a full departure or arrival moment is built
             * from two of them.
             */
            private String train_date;
            private String from_station_name;
            private String to_station_name;
            private String start_time;
            private String arrival_time;
            private String arrival_date;
            private String run_time;
            /**
             * run_time and run_time_minutes are both Strings; the minutes need parsing before any
             * arithmetic.
             */
            private String run_time_minutes;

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

            public String getArrival_time() {
                return arrival_time;
            }

            public String getArrival_date() {
                return arrival_date;
            }

            public String getRun_time() {
                return run_time;
            }

            public String getRun_time_minutes() {
                return run_time_minutes;
            }
        }

        public static class OrderPassengerBean {

            /**
             * id is the passenger's only numeric key, and an unset id reads as 0.
             */
            private int id;
            private String passenger_name;
            /**
             * passenger_type, is_follow_child and after_sales_status are raw ints with no named
             * constants in this class.
             */
            private int passenger_type;
            private String number;
            private int is_follow_child;
            private String zw_name;
            private String cxin;
            private String ticket_no;
            /**
             * Each passenger carries its own ticket_money String, separate from the order's
             * ticket_money.
             */
            private String ticket_money;
            private int after_sales_status;
            private String remark;

            public int getId() {
                return id;
            }

            public String getPassenger_name() {
                return passenger_name;
            }

            public int getPassenger_type() {
                return passenger_type;
            }

            public String getNumber() {
                return number;
            }

            public int getIs_follow_child() {
                return is_follow_child;
            }

            public String getZw_name() {
                return zw_name;
            }

            public String getCxin() {
                return cxin;
            }

            public String getTicket_no() {
                return ticket_no;
            }

            public String getTicket_money() {
                return ticket_money;
            }

            public int getAfter_sales_status() {
                return after_sales_status;
            }

            public String getRemark() {
                return remark;
            }
        }

        public static class RefundBean {

            /**
             * A refund holds only its amount as a double; the order's refunded_amount is a
             * separate field.
             */
            private double refund_money;

            public double getRefund_money() {
                return refund_money;
            }
        }
    }
}
