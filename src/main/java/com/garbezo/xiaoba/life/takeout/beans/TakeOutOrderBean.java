/*
 * Carries a page of takeout orders as a list of TakeOutOrderInfo records, plus int constants for
 * order states. Each record holds an order number, platform id, title, shop, status, price,
 * credits, create time and a risk string, all as raw values with no parsing. Only the nested
 * record implements Serializable, so single orders can go through Java serialization but the outer
 * list holder cannot.
 */
package com.garbezo.xiaoba.life.takeout.beans;

import java.io.Serializable;
import java.util.List;

public class TakeOutOrderBean {
    /**
     * -1 differs from the three status codes 20, 50 and 60, so it can never be mistaken for one of
     * those stored status values.
     */
    public static final int ORDER_TYPE_TOTAL = -1;
    public static final int ORDER_TYPE_WAIT_ACCOUNT = 20;//待结算
    public static final int ORDER_TYPE_ALREADY_ACCOUNT = 50;//已结算
    public static final int ORDER_TYPE_INVALID = 60;//无效单

    private List<TakeOutOrderInfo> list;

    public List<TakeOutOrderInfo> getList() {
        return list;
    }

    public void setList(List<TakeOutOrderInfo> list) {
        this.list = list;
    }

    public static class TakeOutOrderInfo implements Serializable {
        private String external_parent_order_sn;
        private int third_platform_id;
        private String good_title;
        private String risk_order;//风控信息
        /**
         * A primitive int, 0 until set, which matches none of the ORDER_TYPE constants.
         */
        private int status;
        /**
         * Price and credit amounts stay strings, so no rounding or number format is applied here;
         * parse them before any arithmetic.
         */
        private String pay_price;
        private String return_credits;
        private String shop_name;
        private String third_create_time;
        /**
         * Declared boolean, so it reads false until set; its getter uses the is prefix of the bean
         * convention.
         */
        private boolean trade_type_list;

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public boolean isTrade_type_list() {
            return trade_type_list;
        }

        public void setTrade_type_list(boolean trade_type_list) {
            this.trade_type_list = trade_type_list;
        }

        public String getRisk_order() {
            return risk_order;
        }

        public void setRisk_order(String risk_order) {
            this.risk_order = risk_order;
        }

        public int getThird_platform_id() {
            return third_platform_id;
        }

        public void setThird_platform_id(int third_platform_id) {
            this.third_platform_id = third_platform_id;
        }

        public String getExternal_parent_order_sn() {
            return external_parent_order_sn;
        }

        public void setExternal_parent_order_sn(String external_parent_order_sn) {
            this.external_parent_order_sn = external_parent_order_sn;
        }

        public String getGood_title() {
            return good_title;
        }

        public void setGood_title(String good_title) {
            this.good_title = good_title;
        }

        public String getThird_create_time() {
            return third_create_time;
        }

        public void setThird_create_time(String third_create_time) {
            this.third_create_time = third_create_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPay_price() {
            return pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        public String getReturn_credits() {
            return return_credits;
        }

        public void setReturn_credits(String return_credits) {
            this.return_credits = return_credits;
        }
    }
}
