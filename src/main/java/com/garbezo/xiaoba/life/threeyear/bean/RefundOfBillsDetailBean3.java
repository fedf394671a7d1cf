/*
 * Models one three-year order. DataBean holds the order-level values and an OrderBean, which nests
 * the goods list and the refund log with one entry per stage. Reading goods or log entries means
 * calling getOrder() and then getOrder_goods() or getThree_year_log(). Each step returns null when
 * that part was never filled, since these classes assign nothing themselves.
 */
package com.garbezo.xiaoba.life.threeyear.bean;

import java.util.List;

/**
 * One three-year order with its refund log.
 */
public class RefundOfBillsDetailBean3 {

    /**
     * order_amount is a decimal string.
     */
    public static class DataBean {
        private String ordersn;
        /**
         * This order-level stage is a separate field from the stage that each ThreeYearLogBean
         * carries.
         */
        private String stage;
        private String order_amount;
        /**
         * paid is a primitive double, unlike order_amount, so a missing value reads as 0.0 and
         * looks the same as nothing paid.
         */
        private double paid;
        private String created_at;
        private String updated_at;
        private OrderBean order;

        public String getOrdersn() {
            return ordersn;
        }

        public String getStage() {
            return stage;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public double getPaid() {
            return paid;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public OrderBean getOrder() {
            return order;
        }

        public static class OrderBean {
            private List<OrderGoodsBean> order_goods;
            /**
             * One entry per stage, each with its own amount, return date and status; null rather
             * than empty when never filled.
             */
            private List<ThreeYearLogBean> three_year_log;

            public List<OrderGoodsBean> getOrder_goods() {
                return order_goods;
            }

            public List<ThreeYearLogBean> getThree_year_log() {
                return three_year_log;
            }

            public static class OrderGoodsBean {
                private String goods_name;

                public String getGoods_name() {
                    return goods_name;
                }
            }

            /**
             * status 1: refunded.
             */
            public static class ThreeYearLogBean {
                private String stage;
                private String each_amount;
                private String return_date;
                /**
                 * status is a primitive int, so an absent value reads as 0, which differs from the
                 * refunded value 1.
                 */
                private int status;

                public String getStage() {
                    return stage;
                }

                public String getEach_amount() {
                    return each_amount;
                }

                public String getReturn_date() {
                    return return_date;
                }

                public int getStatus() {
                    return status;
                }
            }
        }
    }
}
