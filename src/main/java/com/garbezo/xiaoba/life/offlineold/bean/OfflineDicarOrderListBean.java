/*
 * Getter-only holder of one page of declaration orders. Each row carries an id, an order number,
 * the amount as text, a status code and a creation time.
 */
package com.garbezo.xiaoba.life.offlineold.bean;

import java.util.List;

/**
 * One page of the user's declaration orders.
 */
public class OfflineDicarOrderListBean {

    /**
     * Nothing here initialises it, so it may be null; check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** A declaration order: status 1 reviewing, 2 succeeded, other failed. */
    public static class ListBean {

        private int id;
        private String ordersn;
        private String amount;
        private int status;
        private String created_at;

        public int getId() {
            return id;
        }

        public String getOrdersn() {
            return ordersn;
        }

        public String getAmount() {
            return amount;
        }

        public int getStatus() {
            return status;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
