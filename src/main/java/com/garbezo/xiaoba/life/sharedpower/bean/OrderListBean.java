/*
 * Holds one page of power-bank orders, each with its order number, amount, usage time, leave time,
 * rent place, and status and type codes; the class only carries the data for callers to read
 * through the getters.
 */
package com.garbezo.xiaoba.life.sharedpower.bean;

import java.util.List;

/**
 * Page of power-bank orders.
 */
public class OrderListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * order_type 2: purchase order. status as in OrderListAdapter.
     */
    public static class ListBean {
        private String ordersn;
        private String order_amount;
        /**
         * An int here but a String in OrderLendingBean, so the same value needs different handling
         * in the two beans.
         */
        private int using_time;
        private String leave_time;
        private String rent_place;
        private int status;
        private int order_type;

        public String getOrdersn() {
            return ordersn;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public int getUsing_time() {
            return using_time;
        }

        public String getLeave_time() {
            return leave_time;
        }

        public String getRent_place() {
            return rent_place;
        }

        public int getStatus() {
            return status;
        }

        public int getOrder_type() {
            return order_type;
        }
    }
}
