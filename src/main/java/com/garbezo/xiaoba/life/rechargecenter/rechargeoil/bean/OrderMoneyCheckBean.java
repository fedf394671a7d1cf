/*
 * Holds an order's payment summary: order id, order number, amount to pay, allowance deduction and
 * unpaid cancel time, with every value except id stored as a string.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.bean;

public class OrderMoneyCheckBean {

    /**
     * id : 224    订单id
     * pay_money : 100.00  支付金额
     * xb_order_sn : 小巴订单号
     * money_is_going : 0 公司零花钱扣除金额
     * not_pay_cancel_time : 0   未支付取消的剩余时间
     */

    private int id;
    /**
     * Two-decimal string such as 100.00; parse it before doing arithmetic.
     */
    private String pay_money;
    private String xb_order_sn;
    private String money_is_going;
    /**
     * Documented above as the time remaining before an unpaid order is cancelled.
     * OrderDetailBean's field of this name holds an absolute time in its sample.
     */
    private String not_pay_cancel_time;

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
