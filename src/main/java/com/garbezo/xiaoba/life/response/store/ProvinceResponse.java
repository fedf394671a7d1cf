/*
 * Describes one province with its id, province code, name and cities, and forms the top of the
 * province, city, district tree. Calling getCity() on a province and then getArea() on each city
 * reaches every district. The code field has no setter.
 */
package com.garbezo.xiaoba.life.response.store;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.List;

/**
 * 省份，含下属城市（province.json 资源与地区选择使用）
 */
public class ProvinceResponse extends JavaBean {
    private String id;
    private String code; // 省编号
    private String name;
    private List<CityResponse> city;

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

    public List<CityResponse> getCity() {
        return city;
    }

    public void setCity(List<CityResponse> city) {
        this.city = city;
    }
}
