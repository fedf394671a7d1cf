/*
 * Maps the detail of one after-sale application, read through getters only, with field names that
 * follow the reply's JSON keys. DataBean carries the order and goods, the reason and the shop's
 * answer, the refund amounts and routes, the timestamps of each stage, the return shipment and the
 * shop. ReturnAddressBean nests the address the goods go back to.
 */
package com.garbezo.xiaoba.life.mine.bean;

import com.garbezo.xiaoba.life.component.bean.OrderGoodsBean;

/**
 * Detail of one after-sale application: amounts, refund routes, the timeline of the case and the
 * shop's return address.
 */
public class AfterSaleDetailBean {

    /**
     * The int fields read 0 when their key is missing, so 0 is not a valid type or goods_type.
     */
    public static class DataBean {
        private int id;
        /** 1 return goods and refund, 2 refund only. */
        private int type;
        /** 1 goods bought with money, 2 goods bought with points. */
        private int goods_type;
        /**
         * Status values are kept as the reply's text, for both the application and its order.
         */
        private String status;
        private String order_status;
        private String sale_sn;
        private String ordersn;
        /**
         * The goods row id is kept as text, and order_goods holds the goods' own display data.
         */
        private String order_goods_id;
        private OrderGoodsBean order_goods;
        private String reason;
        private String answer;
        /**
         * Money amounts stay strings as sent, so they must be parsed before any arithmetic.
         */
        private String actual_refund;
        private String return_amount;
        private String actual_return_type;
        /**
         * The only boxed number in this bean: it is null when the key is absent, so unboxing it
         * without a check throws NullPointerException.
         */
        private Double back_balance;
        /**
         * Credits returned to the two point accounts, kept as text like the other amounts.
         */
        private String back_credit1;
        private String back_credit2;
        /**
         * Each stage time is the reply's text, from creation through rejection, agreement,
         * delivery, payment and confirmation to automatic cancellation. Any of them can be null
         * when the stage did not happen.
         */
        private String created_at;
        private String rejection_time;
        private String agree_time;
        private String delivery_time;
        private String payment_date;
        private String confirm_time;
        private String auto_cancel_time;
        /**
         * Kept as text. The bean gives no flag meaning for its values.
         */
        private String is_can_return;
        private String store_return_goods_remark;
        /**
         * Courier name and tracking number of the member's return shipment.
         */
        private String return_post_name;
        private String return_post_no;
        /**
         * Null when the reply carries no return address, e.g. for a refund without returning
         * goods.
         */
        private ReturnAddressBean return_address;
        /**
         * The shop's id, name and telephone for contacting it about this case.
         */
        private int shop_id;
        private String shop_name;
        private String shop_tel;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public String getStatus() {
            return status;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getSale_sn() {
            return sale_sn;
        }

        public String getOrdersn() {
            return ordersn;
        }

        public String getOrder_goods_id() {
            return order_goods_id;
        }

        public OrderGoodsBean getOrder_goods() {
            return order_goods;
        }

        public String getReason() {
            return reason;
        }

        public String getAnswer() {
            return answer;
        }

        public String getActual_refund() {
            return actual_refund;
        }

        public String getReturn_amount() {
            return return_amount;
        }

        public String getActual_return_type() {
            return actual_return_type;
        }

        public Double getBack_balance() {
            return back_balance;
        }

        public String getBack_credit1() {
            return back_credit1;
        }

        public String getBack_credit2() {
            return back_credit2;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getRejection_time() {
            return rejection_time;
        }

        public String getAgree_time() {
            return agree_time;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public String getPayment_date() {
            return payment_date;
        }

        public String getConfirm_time() {
            return confirm_time;
        }

        public String getAuto_cancel_time() {
            return auto_cancel_time;
        }

        public String getIs_can_return() {
            return is_can_return;
        }

        public String getStore_return_goods_remark() {
            return store_return_goods_remark;
        }

        public String getReturn_post_name() {
            return return_post_name;
        }

        public String getReturn_post_no() {
            return return_post_no;
        }

        public ReturnAddressBean getReturn_address() {
            return return_address;
        }

        public int getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_tel() {
            return shop_tel;
        }

        /**
         * Where the member sends returned goods.
         */
        public static class ReturnAddressBean {
            private String consignee;
            private String consignee_mobile;
            private String address_name;
            private String address;

            public String getConsignee() {
                return consignee;
            }

            public String getConsignee_mobile() {
                return consignee_mobile;
            }

            public String getAddress_name() {
                return address_name;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
