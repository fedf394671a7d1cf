/*
 * Holds the contact of an airfare order: name, tel and phone as strings. Only tel can be read
 * back, because name and phone have setters alone.
 */
package com.garbezo.xiaoba.life.module.airfare.order;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 机票订单联系人
 */
public class JPOrderContactBean extends JavaBean {
    private String name;
    private String tel;
    private String phone;

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
