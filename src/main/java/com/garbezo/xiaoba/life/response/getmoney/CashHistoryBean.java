/*
 * Holds one withdrawal-history entry, with its title, two amounts, payment channel, status code
 * and creation time, each kept as a string.
 */
package com.garbezo.xiaoba.life.response.getmoney;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 提现记录
 */
public class CashHistoryBean extends JavaBean {
    private String title;
    /**
     * money and amount_money are separate strings, so any difference between them has to be
     * computed after parsing both.
     */
    private String money;
    private String amount_money; // 到账金额
    private String rechargetype; // wx_pub或1：微信，alipay或3：支付宝
    /**
     * Status and channel codes are strings, so tests must compare text such as "1" rather than
     * numbers. Status also has a setter, so a caller can overwrite it locally.
     */
    private String status; // -1失败，1成功，2处理中
    private String createtime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney() {
        return money;
    }

    public String getAmount_money() {
        return amount_money;
    }

    public String getRechargetype() {
        return rechargetype;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatetime() {
        return createtime;
    }
}
