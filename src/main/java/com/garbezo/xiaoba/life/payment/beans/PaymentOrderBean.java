/*
 * Holds one page of the payment order list, read through getters only: each entry gives the
 * order's id, utility type, order and refund state, refund count, recharge amount, creation time
 * and the account paid for.
 */
package com.garbezo.xiaoba.life.payment.beans;

import java.util.List;

/**
 * Reply of the payment order list, one page.
 */
public class PaymentOrderBean {

    /**
     * Null when the reply has no data; check it before reading the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A payment order: type 10 water, 20 electricity, 30 gas; status and is_refund as in
         * {@link PaymentOrderDetailBean.DataBean}; after_count is the number of its refunds.
         */
        public static class ListBean {

            private int id;
            private int type;
            /**
             * Uses the same codes as the detail's status, so an unset 0 matches none of them.
             */
            private int status;
            private int is_refund;
            /**
             * 0 when the order has no refunds, which is also the value when the field is absent.
             */
            private int after_count;
            /**
             * Decimal text, like the detail's amounts, left for the caller to parse.
             */
            private String recharge_amount;
            private String created_at;
            private GoodsBean goods;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public int getIs_refund() {
                return is_refund;
            }

            public int getAfter_count() {
                return after_count;
            }

            public String getRecharge_amount() {
                return recharge_amount;
            }

            public String getCreated_at() {
                return created_at;
            }

            public GoodsBean getGoods() {
                return goods;
            }

            /** The account paid for. */
            public static class GoodsBean {

                private String name;
                private String number;

                public String getName() {
                    return name;
                }

                public String getNumber() {
                    return number;
                }
            }
        }
    }
}
