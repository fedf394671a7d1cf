/*
 * Holds the user's near orders: the outer object wraps DataBean, whose list holds ListBean rows,
 * each with an order number, a visit day string and a ticket summary. Fields are read through
 * getters only and keep Java defaults unless filled by reflection.
 */
package com.garbezo.xiaoba.life.attractionstickets.beans;

import java.util.List;

/**
 * The user's tickets usable from today.
 */
public class OrderNearBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * May be null or empty, so check both before showing rows.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String order_sn;
            private String depart_time;
            private OrderTicketBean order_ticket;

            public String getOrder_sn() {
                return order_sn;
            }

            public String getDepart_time() {
                return depart_time;
            }

            public OrderTicketBean getOrder_ticket() {
                return order_ticket;
            }

            /**
             * Same fields as the ticket summary in OrderListBean but a separate class, so values
             * cannot pass between them without copying.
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
