/*
 * Carries a contact or passenger for an airfare order: name, mobile and document number, set
 * through setters only and never read back here.
 */
package com.garbezo.xiaoba.life.module.airfare.person;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 机票下单的联系人、乘机人信息
 */
public class JPPersonInfoBean extends JavaBean {
    private String name;
    private String mobile;
    private String card;

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCard(String card) {
        this.card = card;
    }
}
