/*
 * Holds one page of Taobao orders as read-only values: the page's list of orders, and for each
 * order its number, title, picture, paid amount, credits and status, all read through getters with
 * nothing computed.
 */
package com.garbezo.xiaoba.life.onlineshopping.bean;

import java.util.List;

/**
 * One page of the member's Taobao orders.
 */
public class TbOrderBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One Taobao order: status 1 paid, 2 settled, -1 invalid, others under review.
     */
    public static class ListBean {
        private String orderNo;
        private String title;
        private String goodsPic;
        private String payMoney;
        private String credits;
        /**
         * An int, so an order whose status was never set reads 0, which the status rules file
         * under review.
         */
        private int status;

        public String getOrderNo() {
            return orderNo;
        }

        public String getTitle() {
            return title;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getCredits() {
            return credits;
        }

        public int getStatus() {
            return status;
        }
    }
}
