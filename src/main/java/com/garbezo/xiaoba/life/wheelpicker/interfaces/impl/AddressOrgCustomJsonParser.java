/*
 * Builds provinces, their cities and the cities' counties from a JSON array, using three nested
 * loops with the same key lookups at each level. Codes and names come from opt, which tries
 * alternative keys in order. Each level's children come from children, which takes the first key
 * holding an array. Non-object entries are skipped, a missing code or name becomes an empty string
 * and missing children an empty list. Children below counties are not read.
 */
package com.garbezo.xiaoba.life.wheelpicker.interfaces.impl;

import com.blankj.utilcode.util.LogUtils;
import com.garbezo.xiaoba.life.wheelpicker.entity.CityEntity;
import com.garbezo.xiaoba.life.wheelpicker.entity.CountyEntity;
import com.garbezo.xiaoba.life.wheelpicker.entity.ProvinceEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.AddressJsonParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the region tree the server sends: a JSON array of provinces, each an object with "code"
 * (or "id"), "name" and its cities under "children" (or "cityList", "list"); cities hold their
 * counties the same way.
 */
public class AddressOrgCustomJsonParser implements AddressJsonParser {

    /**
     * Tried in order, and the first key with a non-null scalar wins. For example,
     * {"id":5,"code":"11"} gives "11".
     */
    private static final String[] CODE_KEYS = {"code", "id", "value"};
    /**
     * With both "name" and "province" present, "name" wins. An object holding only "city" uses
     * that.
     */
    private static final String[] NAME_KEYS = {"name", "label", "province", "city", "area"};
    /**
     * Used at both province and city level, so either level may use any of these keys.
     */
    private static final String[] CHILD_KEYS = {"children", "cityList", "areaList", "list", "child"};

    @Override
    public List<ProvinceEntity> parseJson(String json) {
        List<ProvinceEntity> provinces = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // Elements that are not objects, such as strings or nulls, are skipped rather than
                // ending the parse.
                JSONObject provinceObject = array.optJSONObject(i);
                if (provinceObject == null) {
                    continue;
                }
                ProvinceEntity province = new ProvinceEntity();
                province.setCode(opt(provinceObject, CODE_KEYS));
                province.setName(opt(provinceObject, NAME_KEYS));
                List<CityEntity> cities = new ArrayList<>();
                JSONArray cityArray = children(provinceObject);
                // A null array ends the loop at once, leaving the province with an empty city
                // list.
                for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                    JSONObject cityObject = cityArray.optJSONObject(j);
                    if (cityObject == null) {
                        continue;
                    }
                    CityEntity city = new CityEntity();
                    city.setCode(opt(cityObject, CODE_KEYS));
                    city.setName(opt(cityObject, NAME_KEYS));
                    List<CountyEntity> counties = new ArrayList<>();
                    JSONArray countyArray = children(cityObject);
                    for (int k = 0; countyArray != null && k < countyArray.length(); k++) {
                        JSONObject countyObject = countyArray.optJSONObject(k);
                        if (countyObject == null) {
                            continue;
                        }
                        CountyEntity county = new CountyEntity();
                        county.setCode(opt(countyObject, CODE_KEYS));
                        county.setName(opt(countyObject, NAME_KEYS));
                        counties.add(county);
                    }
                    city.setAreaList(counties);
                    cities.add(city);
                }
                province.setCityList(cities);
                provinces.add(province);
            }
        } catch (JSONException e) {
            // Only the JSONArray constructor above throws JSONException, since the opt lookups do
            // not. Malformed or non-array input is therefore logged and yields an empty list.
            LogUtils.w(e);
        }
        return provinces;
    }

    private static String opt(JSONObject object, String[] keys) {
        for (String key : keys) {
            // Together these skip keys set to JSON null, so a null "code" falls through to "id".
            if (object.has(key) && !object.isNull(key)) {
                Object value = object.opt(key);
                // Nested arrays or objects are not taken as text. A number becomes its decimal
                // text, for example 110000 gives "110000".
                if (!(value instanceof JSONArray) && !(value instanceof JSONObject)) {
                    return String.valueOf(value);
                }
            }
        }
        return "";
    }

    private static JSONArray children(JSONObject object) {
        for (String key : CHILD_KEYS) {
            // optJSONArray gives null for a missing key or a non-array value, so a "children"
            // string falls through to the next key.
            JSONArray array = object.optJSONArray(key);
            if (array != null) {
                return array;
            }
        }
        return null;
    }
}
