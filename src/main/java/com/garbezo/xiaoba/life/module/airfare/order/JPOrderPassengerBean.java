/*
 * Carries one passenger when placing an airfare order: the full name and its first and last parts,
 * person type, document type and number, birthday, phone and ticket price. It has only setters, so
 * callers fill it and pass it on, and nothing is read back through this class.
 */
package com.garbezo.xiaoba.life.module.airfare.order;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 机票下单的乘机人
 */
public class JPOrderPassengerBean extends JavaBean {
    /**
     * The full name and its two parts are set separately, and nothing here checks that they agree.
     */
    private String passengerName;
    private String firstName;
    private String lastName;
    private String personType; // 1成人，2儿童
    private String identityType; // 1身份证
    private String identityNo;
    private String birthday;
    private String tel;
    private String price; // 票价（含税费、保险）

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPersonType(String personType) {
        this.personType = personType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
