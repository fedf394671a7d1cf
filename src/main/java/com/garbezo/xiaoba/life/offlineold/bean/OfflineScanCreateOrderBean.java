/*
 * Holds the result of creating a scan order: the order number, amount and deduction strings, two
 * credit figures as doubles, and an alert flag. Each has a plain getter and setter, on top of
 * whatever the class inherits from JavaBean.
 */
package com.garbezo.xiaoba.life.offlineold.bean;

import com.garbezo.xiaoba.life.bean.JavaBean;

public class OfflineScanCreateOrderBean extends JavaBean {

    /**
     * Credit figures are doubles, so an absent value reads 0.0, while the amount fields below are
     * Strings that stay null until set.
     */
    private double actual_return_credits;
    private double return_credits;
    private boolean is_alert;
    private String ordersn;
    private String actual_amount;
    private String order_amount;
    /**
     * deduct_coin and deduct_credits use the same names and String type as in
     * OfflineScanCodeDetailBean.MainOrderBean.
     */
    private String deduct_coin;
    private String deduct_credits;

    public double getActual_return_credits() {
        return actual_return_credits;
    }

    public void setActual_return_credits(double actual_return_credits) {
        this.actual_return_credits = actual_return_credits;
    }

    public double getReturn_credits() {
        return return_credits;
    }

    public void setReturn_credits(double return_credits) {
        this.return_credits = return_credits;
    }

    /**
     * Boolean getter named isIs_alert for the is_alert field; it returns false until set.
     */
    public boolean isIs_alert() {
        return is_alert;
    }

    public void setIs_alert(boolean is_alert) {
        this.is_alert = is_alert;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public String getActual_amount() {
        return actual_amount;
    }

    public void setActual_amount(String actual_amount) {
        this.actual_amount = actual_amount;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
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
}
