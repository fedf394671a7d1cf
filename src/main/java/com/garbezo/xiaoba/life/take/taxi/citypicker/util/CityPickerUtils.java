/*
 * Helpers for the city picker: mapping a pinyin string to its index heading, trimming a location
 * name, and keeping the chosen cities in a disk cache under one cache name and key. saveCity
 * appends to the cached JSON array, readCity rebuilds CityBean objects from it, and clearCity
 * removes the key, so all three share one cache slot.
 */
package com.garbezo.xiaoba.life.take.taxi.citypicker.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.garbezo.xiaoba.life.take.taxi.citypicker.bean.CityBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityPickerUtils {
    private static final String CACHE_NAME = "city_picker";
    private static final String CACHE_KEY = "city_list";

    private static final Pattern CITY_PINYIN = Pattern.compile("^[A-Za-z]+$");

    /**
     * Returns the upper-cased first letter for Latin pinyin. The digits 1 and 2 map to the recent
     * and hot headings, while 0, any other character, null or empty map to the locating heading.
     * Example: "beijing" gives "B" and "1" gives the recent heading.
     */
    public static String getFirstLetter(final String pinyin) {
        if (TextUtils.isEmpty(pinyin)) {
            return "定位";
        }

        String c = pinyin.substring(0, 1);

        Matcher matcher = CITY_PINYIN.matcher(c);
        if (matcher.matches()) {
            return c.toUpperCase();
        } else {
            if (("0").equals(c)) {
                return "定位";
            } else if ("1".equals(c)) {
                return "最近";
            } else if ("2".equals(c)) {
                return "热门";
            } else {
                return "定位";
            }
        }
    }

    /**
     * Drops the last character from the district when it contains the county character, otherwise
     * from the city; for example, city 杭州市 with a district lacking that character gives 杭州.
     */
    public static String extractLocation(String city, String district) {
        if (district.contains("县")) {
            return district.substring(0, district.length() - 1);
        } else {
            return city.substring(0, city.length() - 1);
        }
    }

    /**
     * 缓存已选择的城市
     */
    public static void saveCity(CityBean cityBean) {
        JSONArray array = CacheDiskUtils.getInstance(CACHE_NAME).getJSONArray(CACHE_KEY);
        if (array == null) {
            array = new JSONArray();
        }

        JSONObject cityObject = new JSONObject();
        try {
            cityObject.put("code", cityBean.getCityCode());
            cityObject.put("name", cityBean.getCityName());
            cityObject.put("pinyin", cityBean.getCityPinYin());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each save appends, so choosing the same city twice stores it twice, and nothing here
        // limits the list's length.
        array.put(cityObject);
        CacheDiskUtils.getInstance(CACHE_NAME).put(CACHE_KEY, array);
    }

    /**
     * 读取缓存
     */
    public static List<CityBean> readCity() {
        List<CityBean> cities = new ArrayList<>();
        JSONArray jsonArray = CacheDiskUtils.getInstance(CACHE_NAME).getJSONArray(CACHE_KEY);
        if (jsonArray == null) {
            jsonArray = new JSONArray();
        }

        int lenth = jsonArray.length();
        JSONObject itemObject;
        CityBean cityBean;
        for (int index = 0; index < lenth; index++) {
            itemObject = jsonArray.optJSONObject(index);
            cityBean = new CityBean();
            cityBean.setCityCode(itemObject.optString("code"));
            cityBean.setCityName(itemObject.optString("name"));
            cityBean.setCityPinYin(itemObject.optString("pinyin"));

            cities.add(cityBean);
        }

        return cities;
    }

    /**
     * 清除缓存城市数据
     */
    public static void clearCity() {
        CacheDiskUtils.getInstance(CACHE_NAME).remove(CACHE_KEY);
    }
}
