/*
 * Groups the areas of one city for the hotel search: country, province name and id, city name and
 * code, and three lists of districts, business zones and landmarks. The country and province
 * fields have setters only, so outside code can read just the city fields and the three lists.
 */
package com.garbezo.xiaoba.life.module.hotel.geopicker;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.List;

/**
 * Areas of one city for the hotel search, read from the geo XML asset.
 */
public class HotelGeo extends JavaBean {
    /**
     * These three fields can be written but never read through this class.
     */
    private String country;
    private String provinceName;
    private String provinceId;
    private String cityName;
    private String cityCode;
    /**
     * Each list stays null until its setter runs, so code that iterates it should check for null
     * first.
     */
    private List<Districts> districtses; // 行政区
    private List<CommericalLocations> commericalLocationses; // 商圈
    private List<LandmarkLocations> landmarkLocationses; // 地标

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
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

    public List<Districts> getDistrictses() {
        return districtses;
    }

    /**
     * The setter stores the given list itself rather than a copy, so later changes to that list
     * also show here.
     */
    public void setDistrictses(List<Districts> districtses) {
        this.districtses = districtses;
    }

    public List<CommericalLocations> getCommericalLocationses() {
        return commericalLocationses;
    }

    public void setCommericalLocationses(List<CommericalLocations> commericalLocationses) {
        this.commericalLocationses = commericalLocationses;
    }

    public List<LandmarkLocations> getLandmarkLocationses() {
        return landmarkLocationses;
    }

    public void setLandmarkLocationses(List<LandmarkLocations> landmarkLocationses) {
        this.landmarkLocationses = landmarkLocationses;
    }
}
