/*
 * Holds the name and mobile number of an order contact or guest; both are only written here,
 * through the two setters.
 */
package com.garbezo.xiaoba.life.module.hotel.person;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 酒店订单的联系人、入住人
 */
public class PersonInfoBean extends JavaBean {
    private String name;
    private String mobile;

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
