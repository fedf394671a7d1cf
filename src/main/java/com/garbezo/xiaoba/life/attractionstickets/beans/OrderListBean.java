/*
 * Holds one page of orders: the outer object wraps DataBeanX, which carries the row list and
 * last_page, and each DataBean inside is a short order row with a nested ticket summary. Fields
 * have no setters and keep Java defaults unless filled by reflection.
 */
package com.garbezo.xiaoba.life.attractionstickets.beans;

import java.util.List;

/**
 * One page of the user's ticket orders.
 */
public class OrderListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * Compare with the requested page number to know whether more pages exist; it reads 0 when
         * unset, so even page 1 would already be past it.
         */
        private int last_page;
        /**
         * Has the same key name, data, as the outer field; it may be null or empty, so check both
         * before reading rows.
         */
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String order_sn;
            private int status;
            private int after_sales_status;
            private String depart_time;
            /**
             * Money amounts are strings and must be parsed before arithmetic.
             */
            private String order_money;
            private String pay_money;
            private String return_credits_time;
            private OrderTicketBean order_ticket;

            public String getOrder_sn() {
                return order_sn;
            }

            public int getStatus() {
                return status;
            }

            public int getAfter_sales_status() {
                return after_sales_status;
            }

            public String getDepart_time() {
                return depart_time;
            }

            public String getOrder_money() {
                return order_money;
            }

            public String getPay_money() {
                return pay_money;
            }

            public String getReturn_credits_time() {
                return return_credits_time;
            }

            public OrderTicketBean getOrder_ticket() {
                return order_ticket;
            }

            /**
             * A lighter ticket summary than the one in OrderDetailsBean, and a separate class, so
             * objects of the two are not interchangeable.
             */
            public static class OrderTicketBean {

                private String scenic_name;
                private String ticket_name;
                private String img;
                private int num;

                public String getScenic_name() {
                    return scenic_name;
                }

                public String getTicket_name() {
                    return ticket_name;
                }

                public String getImg() {
                    return img;
                }

                public int getNum() {
                    return num;
                }
            }
        }
    }
}
