package com.garbezo.xiaoba.life.train.utils.citypicker.bean;

/**
 * A city (or station) of the picker: its name, pinyin (for sorting and the letter index; the
 * header rows use "0", "1", "2") and code.
 */
public class CityBean {

    private String cityName;
    private String cityPinYin;
    private String cityCode;

    public CityBean() {
    }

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

    public String getCityPinYin() {
        return cityPinYin;
    }

    public void setCityPinYin(String cityPinYin) {
        this.cityPinYin = cityPinYin;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
