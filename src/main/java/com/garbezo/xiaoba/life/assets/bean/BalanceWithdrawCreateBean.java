package com.garbezo.xiaoba.life.assets.bean;

/**
 * The withdrawal order just created.
 */
public class BalanceWithdrawCreateBean {
    private String ordersn;

    public String getOrdersn() {
        return ordersn;
    }
}
