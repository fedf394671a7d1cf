/*
 * Holds the top-up product entries. The outer class has no fields of its own and only names the
 * nested DataBean, whose id, price and description are each kept as a string.
 */
package com.garbezo.xiaoba.life.response.home;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 话费、流量充值商品
 */
public class RechargeResponse extends JavaBean {

    /**
     * One top-up option. price is text, so any total or comparison needs parsing, and every field
     * has a setter for in-place edits.
     */
    public static class DataBean extends JavaBean {
        private String id;
        private String price;
        private String describe;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }
    }
}
