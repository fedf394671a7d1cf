/*
 * Holds one saved guest as id and name plus a checked flag, which starts false as a Java boolean
 * does; each of the three fields has a plain getter and setter.
 */
package com.garbezo.xiaoba.life.module.hotel.person;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 常用入住人
 */
public class PersonListBean extends JavaBean {
    private String id;
    private String name;
    /**
     * Set on the client when the guest is picked.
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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
