/*
 * Plain data holder for one order check: an int id plus the pay amount, order serial,
 * unpaid-cancellation time and money-in-progress value kept as strings, with pass-through
 * accessors and no checks or defaults.
 */
package com.garbezo.xiaoba.life.component.bean;

public class BaseOrderCheckBean {

    /**
     * With no SerializedName annotations, a name-based mapper such as Gson reads keys spelled
     * exactly like these fields. An absent id stays 0 and absent strings stay null.
     */
    private int id;
    private String pay_money;
    private String xb_order_sn;
    private String not_pay_cancel_time;
    private String money_is_going;

    public String getMoney_is_going() {
        return money_is_going;
    }

    public void setMoney_is_going(String money_is_going) {
        this.money_is_going = money_is_going;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getXb_order_sn() {
        return xb_order_sn;
    }

    public void setXb_order_sn(String xb_order_sn) {
        this.xb_order_sn = xb_order_sn;
    }

    public String getNot_pay_cancel_time() {
        return not_pay_cancel_time;
    }

    public void setNot_pay_cancel_time(String not_pay_cancel_time) {
        this.not_pay_cancel_time = not_pay_cancel_time;
    }
}
