/*
 * Describes an order being submitted: order holds a list of Confirm entries keyed by storeid, each
 * carrying amounts, deductions, a service rate and a goods id. Confirm is nested in
 * SubmitOrderBean rather than in Order, so it is referred to as SubmitOrderBean.Confirm.
 */
package com.garbezo.xiaoba.life.component.bean;

import java.util.List;

/**
 * A confirmed order to submit: its per-store confirmations.
 */
public class SubmitOrderBean {

    private Order order;

    public Order getOrder() {
        return order;
    }

    public static class Order {

        private List<Confirm> confirm;

        public List<Confirm> getConfirm() {
            return confirm;
        }
    }

    public static class Confirm {

        private String storeid;
        /**
         * Every money value here is a string except deduct_balance. Comparing actual_amount with
         * order_amount, or summing deductions, needs each string parsed first.
         */
        private String deduct_coin;
        private String actual_amount;
        private String order_amount;
        private String return_credits;
        private String deduct_credits;
        private String deduct_active;
        private String total_amount;
        private String store_service_rate;
        private String goods_id;
        /**
         * deduct_balance is an int, so it holds only whole numbers and reads 0 when unset, which
         * looks the same as a zero deduction.
         */
        private int deduct_balance;

        public String getStoreid() {
            return storeid;
        }

        public String getDeduct_coin() {
            return deduct_coin;
        }

        public String getActual_amount() {
            return actual_amount;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getReturn_credits() {
            return return_credits;
        }

        public String getDeduct_credits() {
            return deduct_credits;
        }

        public String getDeduct_active() {
            return deduct_active;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getStore_service_rate() {
            return store_service_rate;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public int getDeduct_balance() {
            return deduct_balance;
        }
    }
}
