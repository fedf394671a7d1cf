/*
 * Serializable city with a code, a name and its counties. The county list starts empty but can be
 * replaced with any list, including null.
 */
package com.garbezo.xiaoba.life.wheelpicker.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 城市，带下属区县
 */
public class CityEntity implements Serializable {
    private String code;
    private String name;
    private List<CountyEntity> areaList = new ArrayList<>();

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

    public List<CountyEntity> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<CountyEntity> areaList) {
        this.areaList = areaList;
    }

    @Override
    public String toString() {
        return name == null ? "" : name;
    }
}
