/*
 * Describes one city with its id, city code, name and the list of districts under it. It forms the
 * middle tier of the province, city, district tree.
 */
package com.garbezo.xiaoba.life.response.store;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.List;

/**
 * 城市，含下属区县
 */
public class CityResponse extends JavaBean {
    private String id;
    private String code; // 市编号
    private String name;
    /**
     * Stays null until set, so check it before iterating.
     */
    private List<AreaResponse> area;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AreaResponse> getArea() {
        return area;
    }

    public void setArea(List<AreaResponse> area) {
        this.area = area;
    }
}
