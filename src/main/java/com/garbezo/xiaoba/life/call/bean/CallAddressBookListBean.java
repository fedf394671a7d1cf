package com.garbezo.xiaoba.life.call.bean;

import java.io.Serializable;

/**
 * A contact of the address book. mobile_list holds the contact's numbers joined by commas
 * ("111,222"); pinYin is the pinyin of the name, worked out on the device for sorting and search.
 */
public class CallAddressBookListBean implements Serializable {
    private String id;
    private String name;
    private String icon;
    private String mobile_list;
    private transient String pinYin;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMobile_list() {
        return mobile_list;
    }

    public void setMobile_list(String mobile_list) {
        this.mobile_list = mobile_list;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }
}
