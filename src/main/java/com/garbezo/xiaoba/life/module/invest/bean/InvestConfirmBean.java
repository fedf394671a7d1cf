/*
 * Holds the details shown before buying investment shares: title, total and subscribed share
 * counts, unit price, the user's remaining allowance, minimum-purchase note and status. Only title
 * and status have setters.
 */
package com.garbezo.xiaoba.life.module.invest.bean;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 参与投资确认信息
 */
public class InvestConfirmBean extends JavaBean {
    private String title;
    private String total_number; // 总股数
    private String summary; // 已认购股数
    private String money; // 每股单价
    /**
     * The only int field here, so it reads 0, not null, when never filled.
     */
    private int member_surplus; // 当前用户可购买股数
    private String single_number; // 起购股数说明
    private String status;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotal_number() {
        return total_number;
    }

    public String getSummary() {
        return summary;
    }

    public String getMoney() {
        return money;
    }

    public int getMember_surplus() {
        return member_surplus;
    }

    public String getSingle_number() {
        return single_number;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
