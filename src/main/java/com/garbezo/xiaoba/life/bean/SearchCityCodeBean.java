package com.garbezo.xiaoba.life.bean;

/**
 * The code of a city looked up by name.
 */
public class SearchCityCodeBean {

    private String code;

    public String getCode() {
        return code;
    }
}
