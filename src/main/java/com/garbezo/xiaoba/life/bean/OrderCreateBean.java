package com.garbezo.xiaoba.life.bean;

/**
 * An order created for payment: its number and amount.
 */
public class OrderCreateBean {

    public static class DataBean {

        private String order_sn;
        private String money;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getMoney() {
            return money;
        }
    }
}
