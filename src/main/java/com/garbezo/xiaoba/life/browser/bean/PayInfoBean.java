/*
 * Carries payment parameters as strings: app id, channel, order type and serial, order, actual,
 * given and recharge amounts, coin and credit deductions, shop id and custom pay URLs. Two parts
 * need care. getAppid and setAppid are aliases for app_id, so either pair of names reads and
 * writes the same value. custom_pay_url and customPayUrl are separate fields, each with its own
 * accessors, so setting one leaves the other unchanged. Amounts stay strings, and any parsing or
 * arithmetic falls to the caller.
 */
package com.garbezo.xiaoba.life.browser.bean;

import com.garbezo.xiaoba.life.bean.JavaBean;

public class PayInfoBean extends JavaBean {
    private String app_id;
    /**
     * Distinct from customPayUrl below; neither accessor pair touches the other field.
     */
    private String custom_pay_url;
    private String customPayUrl;
    private String pay_channel;
    private String given_amount;
    private String order_type;
    private String actual_amount;
    private String deduct_coin;
    private String deduct_credits;
    private String order_amount;
    private String ordersn;

    /**
     * 充值金额
     */
    private String recharge_amount;
    //店铺id
    private String shop_id;

    public String getCustom_pay_url() {
        return custom_pay_url;
    }

    public void setCustom_pay_url(String custom_pay_url) {
        this.custom_pay_url = custom_pay_url;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    /**
     * Alias accessor: returns the same app_id field as getApp_id.
     */
    public String getAppid() {
        return app_id;
    }

    /**
     * Writes app_id, so it overwrites any value set through setApp_id.
     */
    public void setAppid(String Appid) {
        this.app_id = Appid;
    }

    /**
     * Reads customPayUrl only; a value set via setCustom_pay_url does not appear here.
     */
    public String getCustomPayUrl() {
        return customPayUrl;
    }

    public void setCustomPayUrl(String customPayUrl) {
        this.customPayUrl = customPayUrl;
    }

    public String getPay_channel() {
        return pay_channel;
    }

    public void setPay_channel(String pay_channel) {
        this.pay_channel = pay_channel;
    }

    public String getGiven_amount() {
        return given_amount;
    }

    public void setGiven_amount(String given_amount) {
        this.given_amount = given_amount;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getActual_amount() {
        return actual_amount;
    }

    public void setActual_amount(String actual_amount) {
        this.actual_amount = actual_amount;
    }

    public String getDeduct_coin() {
        return deduct_coin;
    }

    public void setDeduct_coin(String deduct_coin) {
        this.deduct_coin = deduct_coin;
    }

    public String getDeduct_credits() {
        return deduct_credits;
    }

    public void setDeduct_credits(String deduct_credits) {
        this.deduct_credits = deduct_credits;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public String getRecharge_amount() {
        return recharge_amount;
    }

    public void setRecharge_amount(String recharge_amount) {
        this.recharge_amount = recharge_amount;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }
}
