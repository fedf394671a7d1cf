/*
 * Gson fills this read-only view of one withdrawal order from the reply. Every field has only a
 * getter, so the bean reflects exactly what the server returned.
 */
package com.garbezo.xiaoba.life.assets.bean;

/**
 * State of one balance withdrawal order.
 */
public class BalanceWithdrawResultBean {
    /** created, pending, paid, refused or failed. */
    private String status;
    private String finishTime;
    private String channel;
    private String channelName;
    private String accountNo;
    /**
     * money and commission are doubles, so absent values read 0.0 and sums carry binary rounding.
     */
    private double money;
    private double commission;
    private String ordersn;
    private String remark;

    public String getStatus() {
        return status;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public double getMoney() {
        return money;
    }

    public double getCommission() {
        return commission;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public String getRemark() {
        return remark;
    }
}
