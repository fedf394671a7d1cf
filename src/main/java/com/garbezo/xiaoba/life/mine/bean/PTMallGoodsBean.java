package com.garbezo.xiaoba.life.mine.bean;

/**
 * Group-buying state of one order.
 */
public class PTMallGoodsBean {

    public static class PTDataBean {
        private int order_id;
        /** Group state; 2 with is_collage_success 0 means the group failed. */
        private int status;
        private int is_collage_success;
        private String is_groupby_apply;

        public int getOrder_id() {
            return order_id;
        }

        public int getStatus() {
            return status;
        }

        public int getIs_collage_success() {
            return is_collage_success;
        }

        public String getIs_groupby_apply() {
            return is_groupby_apply;
        }
    }
}
