/*
 * Holds one default delivery address as getter-only fields: the recipient's name and mobile, a
 * labelled detail address, and province, city and area kept as separate strings.
 */
package com.garbezo.xiaoba.life.component.bean;

/**
 * The member's default delivery address.
 */
public class DefaultAddressBean {

    /**
     * id is an int, so it reads 0 on a fresh instance rather than null.
     */
    private int id;
    private String realname;
    private String mobile;
    private String address_name;
    private String detail_address;
    private String province;
    private String city;
    private String area;

    public int getId() {
        return id;
    }

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress_name() {
        return address_name;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }
}
