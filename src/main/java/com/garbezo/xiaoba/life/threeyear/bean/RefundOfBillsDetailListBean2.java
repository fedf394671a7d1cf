/*
 * Models one month's refund instalments. DataBean carries the month's remark, its paid and unpaid
 * figures, and a list of DetailBean instalments. Each instalment links through OrderBean to the
 * names of its goods. Every value is a string or a list, so a field that was never filled reads as
 * null.
 */
package com.garbezo.xiaoba.life.threeyear.bean;

import java.util.List;

/**
 * Refund instalments of one month.
 */
public class RefundOfBillsDetailListBean2 {

    /**
     * remark: 已退还, 退还中 or 待退还.
     */
    public static class DataBean {
        private String remark;
        /**
         * paid and unpaid are text, so parse them before adding or comparing.
         */
        private String paid;
        private String unpaid;
        /**
         * One DetailBean per instalment; null rather than empty when never filled.
         */
        private List<DetailBean> detail;

        public String getRemark() {
            return remark;
        }

        public String getPaid() {
            return paid;
        }

        public String getUnpaid() {
            return unpaid;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        /**
         * return_date is yyyy-MM-dd; each_amount a decimal string.
         */
        public static class DetailBean {
            private String ordersn;
            private String stage;
            private String each_amount;
            private String return_date;
            /**
             * order holds only the goods list, so a goods name is reached through
             * getOrder().getOrder_goods(); either step can be null.
             */
            private OrderBean order;

            public String getOrdersn() {
                return ordersn;
            }

            public String getStage() {
                return stage;
            }

            public String getEach_amount() {
                return each_amount;
            }

            public String getReturn_date() {
                return return_date;
            }

            public OrderBean getOrder() {
                return order;
            }

            public static class OrderBean {
                private List<OrderGoodsBean> order_goods;

                public List<OrderGoodsBean> getOrder_goods() {
                    return order_goods;
                }

                public static class OrderGoodsBean {
                    private String goods_name;

                    public String getGoods_name() {
                        return goods_name;
                    }
                }
            }
        }
    }
}
