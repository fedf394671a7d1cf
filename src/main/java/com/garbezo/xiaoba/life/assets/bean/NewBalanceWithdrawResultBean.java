/*
 * Gson fills this read-only view of a withdrawal. Its amounts come as Strings rather than the
 * doubles of BalanceWithdrawResultBean. It adds id, type, sort, createTime and personalTax to that
 * bean's fields.
 */
package com.garbezo.xiaoba.life.assets.bean;

/**
 * State of one balance withdrawal.
 */
public class NewBalanceWithdrawResultBean {
    private int id;
    /** 1 when personal income tax was withheld. */
    private int type;
    /** created, pending, paid, refused or failed. */
    private String status;
    private String sort;
    private String finishTime;
    private String createTime;
    private String channel;
    private String channelName;
    private String accountNo;
    /**
     * money, commission and personalTax stay text as sent and read null, not 0, when absent.
     */
    private String money;
    private String commission;
    private String personalTax;
    private String ordersn;
    private String remark;

    public int getId() {
        return id;
    }

    /**
     * An absent type reads 0, so it never counts as the withheld case.
     */
    public int getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getSort() {
        return sort;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getCreateTime() {
        return createTime;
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

    public String getMoney() {
        return money;
    }

    public String getCommission() {
        return commission;
    }

    public String getPersonalTax() {
        return personalTax;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public String getRemark() {
        return remark;
    }
}
