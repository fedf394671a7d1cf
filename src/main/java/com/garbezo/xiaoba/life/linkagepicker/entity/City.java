/*
 * A city in the linkage picker holding its counties; getThirds returns the same list as
 * getCounties, so both always agree.
 */
package com.garbezo.xiaoba.life.linkagepicker.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市
 */
public class City extends LinkageSecond<County> {
    /**
     * Starts as an empty list, so callers get null only after setCounties(null).
     */
    private List<County> counties = new ArrayList<>();

    public List<County> getCounties() {
        return counties;
    }

    public void setCounties(List<County> counties) {
        this.counties = counties;
    }

    @Override
    public List<County> getThirds() {
        return counties;
    }
}
