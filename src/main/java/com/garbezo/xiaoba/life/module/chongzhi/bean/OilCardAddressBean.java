/*
 * Carries a mailing address for an oil card: recipient name, phone, province, city, area and
 * street address, plus an id. Every field is a string with a plain getter and setter, and nothing
 * here validates or formats the values.
 */
package com.garbezo.xiaoba.life.module.chongzhi.bean;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 油卡邮寄地址（随机卡的收货地址）
 */
public class OilCardAddressBean extends JavaBean {
    private String id;
    private String realname;
    private String mobile;
    /**
     * Province, city, area and address are kept apart, and this class has no method that joins
     * them into one line.
     */
    private String province;
    private String city;
    private String area;
    private String address;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
