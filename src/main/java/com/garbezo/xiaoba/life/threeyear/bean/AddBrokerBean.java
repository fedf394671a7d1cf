/*
 * Holds the fee order that a broker application returns. DataBean wraps one OrderBean, whose order
 * number and amount can only be read, since this class has no setters.
 */
package com.garbezo.xiaoba.life.threeyear.bean;

/**
 * Result of a broker application: the fee order to pay.
 */
public class AddBrokerBean {

    public static class DataBean {
        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public static class OrderBean {
            private String order_sn;
            /**
             * money is text, so parse it before doing any arithmetic with it.
             */
            private String money;

            public String getOrder_sn() {
                return order_sn;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
