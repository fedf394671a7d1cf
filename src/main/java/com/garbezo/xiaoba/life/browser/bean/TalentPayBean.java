/*
 * Holds a talent payment's talent id, category id and credits as strings, with plain accessors
 * that do no checks.
 */
package com.garbezo.xiaoba.life.browser.bean;

import com.garbezo.xiaoba.life.bean.JavaBean;

/**
 * 达人参数
 */
public class TalentPayBean extends JavaBean {
    private String talent_id;
    private String cate_id;
    /**
     * Kept as a string; converting it to a number is left to the caller.
     */
    private String credits;

    public String getTalent_id() {
        return talent_id;
    }

    public void setTalent_id(String talent_id) {
        this.talent_id = talent_id;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }
}
