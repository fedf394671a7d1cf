package com.garbezo.xiaoba.life.call.bean;

import java.io.Serializable;

/**
 * One number row of the contact editor; an empty number is a row still to be filled in.
 */
public class ContactPhoneNumberBean implements Serializable {
    private String phone_number;

    public ContactPhoneNumberBean(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }
}
