/*
 * Holds one payment order in full, read-only: its number, type, status and refund state, the
 * amounts it was charged and paid with, its key times, the account paid for and the list of its
 * refunds. The getters only return stored values; callers read status, is_refund, account_type and
 * the refund codes against the rules in the comments.
 */
package com.garbezo.xiaoba.life.payment.beans;

import java.util.List;

/**
 * Reply of the payment order detail. Also handed to the refund details screen as JSON.
 */
public class PaymentOrderDetailBean {

    /**
     * Null when the reply carried no data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * A payment order. type 10 water, 20 electricity, 30 gas; status 10 unpaid, 20 recharging,
     * 30 recharged, 50 refunded, 60 cancelled, 70 done; is_refund 10/20/30 is the refund state;
     * iden 1 balance payment, 2 arrears payment. Amounts are decimal text.
     */
    public static class DataBean {

        private String order_sn;
        private int type;
        /**
         * An int, so an unset status reads 0, matching none of the listed codes.
         */
        private int status;
        /**
         * Only 1 and 2 are named; an unset 0 is neither.
         */
        private int iden;
        private int is_refund;
        private String short_name;
        private String recharge_amount;
        private String actual_recharge_amount;
        private String scale_price;
        /**
         * Like every amount field here, null when absent; parse with BigDecimal rather than double
         * to keep the exact decimal digits.
         */
        private String deduct_coin;
        private String deduct_balance;
        private String pay_money;
        private String total_price;
        private String created_at;
        /**
         * Times are kept as the text the server sent; nothing here parses or formats them.
         */
        private String pay_time;
        private String cancel_time;
        private String recharge_arrival_time;
        /** Time left to pay before the order is cancelled. */
        private String not_pay_cancel_time;
        /**
         * Null when absent; read its fields only after a null check.
         */
        private GoodsBean goods;
        /**
         * One entry per refund; null when the key is absent.
         */
        private List<AfterBean> after;

        public String getOrder_sn() {
            return order_sn;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public int getIden() {
            return iden;
        }

        /**
         * Unset reads 0, outside the listed 10/20/30 refund states.
         */
        public int getIs_refund() {
            return is_refund;
        }

        public String getShort_name() {
            return short_name;
        }

        public String getRecharge_amount() {
            return recharge_amount;
        }

        public String getActual_recharge_amount() {
            return actual_recharge_amount;
        }

        public String getScale_price() {
            return scale_price;
        }

        public String getDeduct_coin() {
            return deduct_coin;
        }

        public String getDeduct_balance() {
            return deduct_balance;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getCancel_time() {
            return cancel_time;
        }

        public String getRecharge_arrival_time() {
            return recharge_arrival_time;
        }

        public String getNot_pay_cancel_time() {
            return not_pay_cancel_time;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public List<AfterBean> getAfter() {
            return after;
        }

        /**
         * The account paid for: account_type 1 home, 2 shop, 3 institution; unit_type 1 State
         * Grid, 2 Southern Grid.
         */
        public static class GoodsBean {

            private String name;
            private String number;
            private String unit_name;
            private String id_card;
            /**
             * Unset reads 0, outside the listed 1 to 3.
             */
            private int account_type;
            /**
             * Unset reads 0, neither State Grid nor Southern Grid.
             */
            private int unit_type;

            public String getName() {
                return name;
            }

            public String getNumber() {
                return number;
            }

            public String getUnit_name() {
                return unit_name;
            }

            public String getId_card() {
                return id_card;
            }

            public int getAccount_type() {
                return account_type;
            }

            public int getUnit_type() {
                return unit_type;
            }
        }

        /**
         * A refund of the order: status 20 done; refund_way 1/2 to the payment account, 5 to the
         * balance. Amounts are decimal text.
         */
        public static class AfterBean {

            /**
             * Any value other than 20, including an unset 0, means the refund is not done.
             */
            private int status;
            /**
             * Values other than 1, 2 and 5 have no stated destination.
             */
            private int refund_way;
            /**
             * Decimal text; the money, coin and balance parts of the refund are separate fields,
             * each to be parsed on its own.
             */
            private String refund_money;
            private String refund_coin;
            private String refund_balance;
            private String updated_at;

            public int getStatus() {
                return status;
            }

            public int getRefund_way() {
                return refund_way;
            }

            public String getRefund_money() {
                return refund_money;
            }

            public String getRefund_coin() {
                return refund_coin;
            }

            public String getRefund_balance() {
                return refund_balance;
            }

            public String getUpdated_at() {
                return updated_at;
            }
        }
    }
}
