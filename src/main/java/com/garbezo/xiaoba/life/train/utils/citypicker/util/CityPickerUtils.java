/*
 * Helpers for the city picker that turn pinyin into section labels, trim a location name, and keep
 * a list of chosen cities in a disk cache. The list is stored as one JSON array under a fixed
 * cache name and key. saveCity appends to that array, readCity rebuilds it into CityBean objects,
 * and clearCity deletes it.
 */
package com.garbezo.xiaoba.life.train.utils.citypicker.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.garbezo.xiaoba.life.train.utils.citypicker.bean.CityBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityPickerUtils {
    private static final String CACHE_NAME = "city_picker";
    private static final String CACHE_KEY = "city_list";
    /**
     * The pattern is applied to one character only, to tell a pinyin initial apart from a
     * digit-coded section key.
     */
    private static final Pattern CITY_PINYIN = Pattern.compile("^[A-Za-z]+$");

    /**
     * Maps the first character to a section label. Letters are upper-cased, so "shanghai" gives
     * "S". The digits 0, 1 and 2 pick fixed labels, and empty or any other input falls back to the
     * same label as 0.
     */
    public static String getFirstLetter(final String Pinyin) {
        if (TextUtils.isEmpty(Pinyin)) {
            return "定位";
        }
        String c = Pinyin.substring(0, 1);
        if(CITY_PINYIN.matcher(c).matches()){
            return c.toUpperCase();
        }else if ("0".equals(c)) {
            return "定位";
        } else if ("1".equals(c)) {
            return "最近";
        } else if ("2".equals(c)) {
            return "热门";
        } else {
            return "定位";
        }
    }

    /**
     * Drops the last character of district when it contains "县", otherwise the last character of
     * city; city "杭州市" gives "杭州". The string that gets trimmed must be non-empty, and district
     * must be non-null.
     */
    public static String extractLocation(final String city, final String district) {
        if (district.contains("县")) {
            return district.substring(0, district.length() - 1);
        } else {
            return city.substring(0, city.length() - 1);
        }
    }


    public static void saveCity(CityBean cityBean) {
        // Read, append, then write back: the whole array is rewritten on each save, and a city
        // already stored is added again.
        JSONArray arr = CacheDiskUtils.getInstance(CACHE_NAME).getJSONArray(CACHE_KEY);
        if (arr == null) arr = new JSONArray();
        JSONObject object = new JSONObject();
        try {
            object.put("code", cityBean.getCityCode());
            object.put("name", cityBean.getCityName());
            object.put("pinyin", cityBean.getCityPinYin());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        arr.put(object);
        CacheDiskUtils.getInstance(CACHE_NAME).put(CACHE_KEY, arr);
    }

    public static List<CityBean> readCity() {
        List<CityBean> cityList = new ArrayList<>();
        JSONArray arr = CacheDiskUtils.getInstance(CACHE_NAME).getJSONArray(CACHE_KEY);
        // A missing cache entry gives an empty list, and fields absent from an entry come back as
        // empty strings from optString.
        if (arr == null) arr = new JSONArray();
        int length = arr.length();
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject = arr.optJSONObject(i);
            CityBean cityBean = new CityBean();
            cityBean.setCityCode(optJSONObject.optString("code"));
            cityBean.setCityName(optJSONObject.optString("name"));
            cityBean.setCityPinYin(optJSONObject.optString("pinyin"));
            cityList.add(cityBean);
        }
        return cityList;
    }

    public static void clearCity(){
        CacheDiskUtils.getInstance(CACHE_NAME).remove(CACHE_KEY);
    }
}
