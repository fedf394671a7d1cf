/*
 * Holds an order's payment summary: its type, amounts, deductions and order number. All of them
 * are strings with plain getters and setters, except that the order-type getter never returns
 * null.
 */
package com.garbezo.xiaoba.life.house.bean;

import android.text.TextUtils;

import com.garbezo.xiaoba.life.bean.JavaBean;

public class PayInfoBean extends JavaBean {

    private String order_type;//	订单类型
    private String actual_amount;//	实付款
    /**
     * The deduction fields carry no format or unit check; they are stored and returned exactly as
     * given.
     */
    private String deduct_coin;
    private String deduct_credits;
    private String order_amount;//	订单金额
    private String ordersn;//订单号

    public String getOrder_type() {
        // Both null and empty order_type come back as "", so callers can compare or display it
        // without a null check.
        if(TextUtils.isEmpty(order_type)){
            return "";
        }
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getActual_amount() {
        // Unlike getOrder_type, this getter and the ones after it pass null through unchanged.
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
}
