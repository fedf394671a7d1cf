/*
 * Splits one order into two parts. list_extend holds status, timestamps, contact fields, the paid
 * amount and a goods logo, and main_order holds the order, actual and deducted amounts. The two
 * are separate objects, so either can be null on its own. Only status has a setter, letting
 * callers change it in place without rebuilding the bean.
 */
package com.garbezo.xiaoba.life.component.bean;

/**
 * A third-party order (recharge) in detail.
 */
public class ThreeOrderDetailsBean {

    private ListExtend list_extend;
    private MainOrder main_order;

    public ListExtend getList_extend() {
        return list_extend;
    }

    public MainOrder getMain_order() {
        return main_order;
    }

    public static class ListExtend {

        private int status;
        /**
         * not_pay_cancel_time and the other time fields are strings, so any countdown or
         * comparison from them needs parsing first.
         */
        private String not_pay_cancel_time;
        private GoodsBean goods;
        private int goods_type;
        private String area;
        private String mobile;
        private String xb_goods_name;
        /**
         * pay_money here and actual_amount in MainOrder are both strings, and nothing in this
         * class keeps them equal.
         */
        private String pay_money;
        private String pay_time;
        private String xb_order_sn;
        private String created_at;
        private String finish_time;
        private String cancel_time;
        private String id;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getNot_pay_cancel_time() {
            return not_pay_cancel_time;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public String getArea() {
            return area;
        }

        public String getMobile() {
            return mobile;
        }

        public String getXb_goods_name() {
            return xb_goods_name;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getXb_order_sn() {
            return xb_order_sn;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public String getCancel_time() {
            return cancel_time;
        }

        public String getId() {
            return id;
        }

        public static class GoodsBean {

            private String logo;

            public String getLogo() {
                return logo;
            }
        }
    }

    public static class MainOrder {

        /**
         * order_amount, actual_amount and deduct_credits are strings. Reading "30.00" minus
         * "25.00" as 5.00 needs both parsed first.
         */
        private String actual_amount;
        private String order_amount;
        private String deduct_credits;

        public String getActual_amount() {
            return actual_amount;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getDeduct_credits() {
            return deduct_credits;
        }
    }
}
