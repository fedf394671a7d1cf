/*
 * Serializable province with a code, a name and its cities. The city list starts empty but can be
 * replaced with any list, including null.
 */
package com.garbezo.xiaoba.life.wheelpicker.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 省份，带下属城市
 */
public class ProvinceEntity implements Serializable {
    private String code;
    private String name;
    private List<CityEntity> cityList = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityEntity> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityEntity> cityList) {
        this.cityList = cityList;
    }

    /**
     * Gives the name, or an empty string when unset. AddressWheelLayout matches default names
     * against this text.
     */
    @Override
    public String toString() {
        return name == null ? "" : name;
    }
}
