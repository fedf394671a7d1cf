/*
 * Describes one page of logistics data. LogisticsData holds the page's LogisticsBean items and the
 * last page number, and each LogisticsBean can nest further LogisticsBean items in
 * order_logistics. The first six fields of LogisticsBean have setters; the rest have only getters.
 */
package com.garbezo.xiaoba.life.bean;

import java.util.List;

/**
 * A page of logistics messages: the shipments with their carrier, number and goods.
 */
public class LogisticsListBean {

    public static class LogisticsData {

        private List<LogisticsBean> list;
        /**
         * An int, so it reads as 0 when not given; compare it with the current page number to tell
         * whether more pages follow.
         */
        private int last_page;

        public List<LogisticsBean> getList() {
            return list;
        }

        public int getLast_page() {
            return last_page;
        }

        public static class LogisticsBean {

            /**
             * The ordersn through prize_image fields are the six that have setters, so only these
             * can be changed after creation.
             */
            private String ordersn;
            private String post_name;
            private String post_code;
            private String post_no;
            private String type;
            private String prize_image;
            /**
             * This field has the same type as its owner, so one order can list several shipments,
             * each with its own carrier and number. Nothing here limits how deep the nesting goes.
             */
            private List<LogisticsBean> order_logistics;
            private String status_name;
            private String real_goods_type;
            /**
             * Both times are kept as strings, with no parsing or format check.
             */
            private String delivery_time;
            private String update_time;
            private String sku_image;
            private String goods_name;
            private String order_id;

            public String getOrdersn() {
                return ordersn;
            }

            public void setOrdersn(String ordersn) {
                this.ordersn = ordersn;
            }

            public String getPost_name() {
                return post_name;
            }

            public void setPost_name(String post_name) {
                this.post_name = post_name;
            }

            public String getPost_code() {
                return post_code;
            }

            public void setPost_code(String post_code) {
                this.post_code = post_code;
            }

            public String getPost_no() {
                return post_no;
            }

            public void setPost_no(String post_no) {
                this.post_no = post_no;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getPrize_image() {
                return prize_image;
            }

            public void setPrize_image(String prize_image) {
                this.prize_image = prize_image;
            }

            /**
             * Returns the stored list itself, not a copy, and gives null when no nested shipments
             * were set.
             */
            public List<LogisticsBean> getOrder_logistics() {
                return order_logistics;
            }

            public String getStatus_name() {
                return status_name;
            }

            public String getReal_goods_type() {
                return real_goods_type;
            }

            public String getDelivery_time() {
                return delivery_time;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public String getSku_image() {
                return sku_image;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getOrder_id() {
                return order_id;
            }
        }
    }
}
