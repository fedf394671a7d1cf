/*
 * Holds one credit-change record as text: remark, amount and creation time. All three have
 * getters, but only the amount has a setter.
 */
package com.garbezo.xiaoba.life.module.invest.bean;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 积分、微币变动记录
 */
public class CreditHistoryBean extends JavaBean {
    private String remark;
    private String credits;
    private String createtime;

    public String getRemark() {
        return remark;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public String getCreatetime() {
        return createtime;
    }
}
