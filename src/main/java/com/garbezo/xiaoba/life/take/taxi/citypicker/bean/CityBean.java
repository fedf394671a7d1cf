/*
 * Holds a city for the picker with its name, code and pinyin, which are set through the
 * constructors or the setters.
 */
package com.garbezo.xiaoba.life.take.taxi.citypicker.bean;

import java.io.Serializable;

/**
 * A city of the picker: name, code and pinyin (for sorting and the letter index).
 */
public class CityBean implements Serializable {
    private String cityName;
    private String cityCode;
    private String cityPinYin;

    /**
     * Leaves all three fields null until the setters run.
     */
    public CityBean() {
    }

    /**
     * Leaves cityCode null; call setCityCode when a code is needed.
     */
    public CityBean(String cityName, String cityPinYin) {
        this.cityName = cityName;
        this.cityPinYin = cityPinYin;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityPinYin() {
        return cityPinYin;
    }

    public void setCityPinYin(String cityPinYin) {
        this.cityPinYin = cityPinYin;
    }
}
