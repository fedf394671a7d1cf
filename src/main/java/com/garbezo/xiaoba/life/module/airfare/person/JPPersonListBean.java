/*
 * Holds one saved passenger: id, the full name and its first and last parts, document number and
 * type, person type, mobile, plus a flag for being picked. Every field has a getter and a setter.
 * PassenagerMessageAdapter reads the name, person type and document number to build each row.
 */
package com.garbezo.xiaoba.life.module.airfare.person;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 常用乘机人
 */
public class JPPersonListBean extends JavaBean {
    private String id;
    private String name;
    /**
     * The first and last names are kept apart from the full name, and setting one does not update
     * the others.
     */
    private String firstName;
    private String lastName;
    private String card; // 证件号
    private String identityType; // 证件类型：1身份证，2护照
    /**
     * The type is compared as text: PassenagerMessageAdapter shows "2" as a child and any other
     * value, null included, as an adult.
     */
    private String personType; // 1成人，2儿童
    private String mobile;
    /**
     * Set on the client when the passenger is picked.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public String getPersonType() {
        return personType;
    }

    public void setPersonType(String personType) {
        this.personType = personType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
