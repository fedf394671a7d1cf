/*
 * Turns a JSON array of provinces into ProvinceEntity trees, where each province holds CityEntity
 * items and each city holds CountyEntity items. parseJson hands the parsed array to parseProvince,
 * which calls parseCity for each province, which calls parseCounty for each city. Each level
 * appends into the list its parent has just created. A missing or empty child array is replaced by
 * one entry with empty code and name, so every province gets at least one city and every city read
 * from the array gets at least one county.
 */
package com.garbezo.xiaoba.life.wheelpicker.interfaces.impl;

import com.blankj.utilcode.util.LogUtils;
import com.garbezo.xiaoba.life.wheelpicker.entity.CityEntity;
import com.garbezo.xiaoba.life.wheelpicker.entity.CountyEntity;
import com.garbezo.xiaoba.life.wheelpicker.entity.ProvinceEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.AddressJsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BynPowerAddressJsonParser implements AddressJsonParser{

    @Override
    public List<ProvinceEntity> parseJson(String json) {
        JSONArray array = null;
        // A malformed string throws JSONException; it is logged as a warning and the caller gets
        // an empty list instead of an exception.
        try {
            array = new JSONArray(json);
            return parseProvince(array);
        } catch (JSONException e) {
           LogUtils.w(e);
        }
        return new ArrayList<>();
    }

    private List<ProvinceEntity> parseProvince(JSONArray array) {
        List<ProvinceEntity> provinceList = new ArrayList<>();
        for (int i = 0, len = array.length(); i < len; i++) {
            ProvinceEntity provinceEntity = new ProvinceEntity();
            JSONObject provinceObject = array.optJSONObject(i);
            String province = provinceObject.optString("province");
            provinceEntity.setName(province);
            // The city list must exist before parseCity runs, because parseCity adds into it
            // through getCityList().
            provinceEntity.setCityList(new ArrayList<>());
            JSONArray cityListArray = provinceObject.optJSONArray("cityList");
            parseCity(provinceEntity, cityListArray);
            provinceList.add(provinceEntity);
        }
        return provinceList;
    }

    private void parseCity(ProvinceEntity provinceEntity, JSONArray array) {
        if (array != null && array.length() > 0) {
            for (int i = 0, len = array.length(); i < len; i++) {
                CityEntity city = new CityEntity();
                JSONObject cityObject = array.optJSONObject(i);
                String cityName = cityObject.optString("name");
                city.setName(cityName);
                // Set before parseCounty, which appends through getAreaList().
                city.setAreaList(new ArrayList<>());
                provinceEntity.getCityList().add(city);
                JSONArray countyArray = cityObject.optJSONArray("children");
                parseCounty(city, countyArray);
            }
        } else {
            CityEntity city = new CityEntity();
            city.setCode("");
            city.setName("");
            provinceEntity.getCityList().add(city);
        }
    }

    private void parseCounty(CityEntity cityEntity, JSONArray array) {
        if (array != null && array.length() > 0) {
            for (int i = 0, len = array.length(); i < len; i++) {
                CountyEntity county = new CountyEntity();
                JSONObject countyObject = array.optJSONObject(i);
                String areaId = countyObject.optString("code");
                String areaName = countyObject.optString("name");
                county.setCode(areaId);
                county.setName(areaName);
                cityEntity.getAreaList().add(county);
            }
        } else {
            CountyEntity county = new CountyEntity();
            county.setCode("");
            county.setName("");
            cityEntity.getAreaList().add(county);
        }
    }
}
