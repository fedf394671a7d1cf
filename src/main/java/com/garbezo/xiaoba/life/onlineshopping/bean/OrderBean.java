package com.garbezo.xiaoba.life.onlineshopping.bean;

import java.util.List;

/**
 * One page of the member's JD orders.
 */
public class OrderBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One JD order: status 0 under review, 1 finished, 2 points returned, -2 no points, others
     * invalid.
     */
    public static class ListBean {
        private String orderNo;
        private String title;
        private String auctionPictUrl;
        private String orderPrice;
        private int status;

        public String getOrderNo() {
            return orderNo;
        }

        public String getTitle() {
            return title;
        }

        public String getAuctionPictUrl() {
            return auctionPictUrl;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public int getStatus() {
            return status;
        }
    }
}
