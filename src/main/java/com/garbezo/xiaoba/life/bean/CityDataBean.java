/*
 * Holds a city's name and code together with its districts as a list of AreaDataBean items.
 */
package com.garbezo.xiaoba.life.bean;

import java.util.List;

/**
 * A city of the address list with its districts.
 */
public class CityDataBean extends JavaBean {

    private String name;
    private String code;
    private List<AreaDataBean> area;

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

    public List<AreaDataBean> getArea() {
        return area;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through
     * getArea.
     */
    public void setArea(List<AreaDataBean> area) {
        this.area = area;
    }
}
