/*
 * Holds the reply after an order is placed: the same status envelope as the confirmation reply
 * (code, message, prompt, url, url_type) around a DataBean with the order number, credit
 * deductions and amounts. Accessors only read or write fields, amounts are text, and int fields
 * read 0 when unset.
 */
package com.garbezo.xiaoba.life.shopcart.bean;

import com.garbezo.xiaoba.life.component.bean.SubmitOrderBean;

public class MakeOrderSuccessBean {

    private int prompt;
    private String url_type;
    private String url;
    private int code;
    private DataBean data;
    private String message;

    public int getPrompt() {
        return prompt;
    }

    public void setPrompt(int prompt) {
        this.prompt = prompt;
    }

    public String getUrl_type() {
        return url_type;
    }

    public void setUrl_type(String url_type) {
        this.url_type = url_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * order uses SubmitOrderBean.Order, the type that ConfirmOrderBean.DataBean also holds, so
     * code written against that type can read either reply's order. It is null when the reply
     * omits it.
     */
    public static class DataBean {

        private SubmitOrderBean.Order order;

        private String deduct_credit1;
        private String deduct_credit2;
        /**
         * Kept as text, so leading zeros and letters survive unchanged.
         */
        private String ordersn;
        /**
         * total_all_price and all_order_amount are separate text fields. Nothing here relates
         * them, so read the one the caller needs rather than assuming they match.
         */
        private String total_all_price;
        /**
         *  是否跨店
         */
        private int is_kuadian;
        /**
         * 订单总额
         */
        private String all_order_amount;
        private String money_flow;

        public SubmitOrderBean.Order getOrder() {
            return order;
        }

        public void setOrder(SubmitOrderBean.Order order) {
            this.order = order;
        }

        public String getDeduct_credit1() {
            return deduct_credit1;
        }

        public void setDeduct_credit1(String deduct_credit1) {
            this.deduct_credit1 = deduct_credit1;
        }

        public String getDeduct_credit2() {
            return deduct_credit2;
        }

        public void setDeduct_credit2(String deduct_credit2) {
            this.deduct_credit2 = deduct_credit2;
        }

        /**
         * A primitive int, so it reads 0 when the reply omits it, and a missing value looks the
         * same as an explicit 0.
         */
        public int getIs_kuadian() {
            return is_kuadian;
        }

        public void setIs_kuadian(int is_kuadian) {
            this.is_kuadian = is_kuadian;
        }

        public String getOrdersn() {
            return ordersn;
        }

        public void setOrdersn(String ordersn) {
            this.ordersn = ordersn;
        }

        public String getTotal_all_price() {
            return total_all_price;
        }

        public void setTotal_all_price(String total_all_price) {
            this.total_all_price = total_all_price;
        }

        public String getAll_order_amount() {
            return all_order_amount;
        }

        public void setAll_order_amount(String all_order_amount) {
            this.all_order_amount = all_order_amount;
        }

        public String getMoney_flow() {
            return money_flow;
        }

        public void setMoney_flow(String money_flow) {
            this.money_flow = money_flow;
        }
    }
}
