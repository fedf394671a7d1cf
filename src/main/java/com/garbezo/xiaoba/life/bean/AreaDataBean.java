/*
 * Holds a district's name and code as mutable strings and is the item type of CityDataBean's area
 * list.
 */
package com.garbezo.xiaoba.life.bean;

/**
 * A district of a city.
 */
public class AreaDataBean extends JavaBean {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
