/*
 * A province in the linkage picker holding its cities; getSeconds returns the same list as
 * getCities.
 */
package com.garbezo.xiaoba.life.linkagepicker.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份
 */
public class Province extends LinkageFirst<City> {
    /**
     * Starts as an empty list; setCities replaces it.
     */
    private List<City> cities = new ArrayList<>();

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    @Override
    public List<City> getSeconds() {
        return cities;
    }
}
