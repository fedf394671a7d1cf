/*
 * Static helpers for the city picker: grouping labels from pinyin, trimming a located place name,
 * and a disk-cached list of picked cities. saveCity, readCity and clearCity share one JSON array
 * stored under a fixed cache name and key. saveCity appends, readCity rebuilds CityBean objects in
 * stored order, and clearCity removes the whole array.
 */
package com.garbezo.xiaoba.life.attractionstickets.utils.citypicker.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.garbezo.xiaoba.life.attractionstickets.utils.citypicker.bean.CityBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工具类
 */
public class CityPickerUtils {

    /**
     * Matches a string made only of ASCII letters; used here on single characters.
     */
    private static final Pattern CITY_PINYIN = Pattern.compile("^[A-Za-z]+$");

    /**
     * 获取拼音首字母（或分组标题）
     *
     * @param pinyin pinyin
     * @return String
     */
    public static String getFirstLetter(final String pinyin) {

        // Null or empty pinyin falls into the same "定位" group as any unrecognised first character.
        if (TextUtils.isEmpty(pinyin)) {
            return "定位";
        }

        // Digits 0, 1 and 2 act as reserved prefixes for the locate, recent and hot sections; for
        // example "2abc" yields "热门", while "beijing" yields "B".
        String c = pinyin.substring(0, 1);

        if (CITY_PINYIN.matcher(c).matches()) {
            return c.toUpperCase();
        } else if ("0".equals(c)) {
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
     * 根据市县区获取对应信息
     *
     * @param city   城市
     * @param county 区县
     * @return 去掉末尾字符后的名称
     */
    public static String extractLocation(final String city, final String county) {
        // When the county contains "县", the county minus its last character is returned; otherwise
        // the city minus its last character is returned, so a one-character name becomes empty.
        if (county.contains("县")) {
            return county.substring(0, county.length() - 1);
        } else {
            return city.substring(0, city.length() - 1);
        }
    }

    private static final String CACHE_NAME = "city_picker";
    private static final String CACHE_KEY = "city_list";

    /**
     * 保存城市
     *
     * @param cityBean cityBean
     */
    public static void saveCity(CityBean cityBean) {
        CacheDiskUtils cacheDiskUtils = CacheDiskUtils.getInstance(CACHE_NAME);

        // A missing cache entry yields null, so a fresh array is started.
        JSONArray citys = cacheDiskUtils.getJSONArray(CACHE_KEY);

        if (null == citys) {
            citys = new JSONArray();
        }

        JSONObject city = new JSONObject();

        // If a put fails, the partly filled object is still appended below.
        try {
            city.put("code", cityBean.getCityCode());
            city.put("name", cityBean.getCityName());
            city.put("pinyin", cityBean.getCityPinYin());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Appends without checking for an existing entry, so saving the same city twice stores it
        // twice.
        citys.put(city);

        cacheDiskUtils.put(CACHE_KEY, citys);

    }

    public static List<CityBean> readCity() {
        List<CityBean> list = new ArrayList<>();

        CacheDiskUtils cacheDiskUtils = CacheDiskUtils.getInstance(CACHE_NAME);

        JSONArray citys = cacheDiskUtils.getJSONArray(CACHE_KEY);

        if (null == citys) {
            citys = new JSONArray();
        }

        for (int i = 0, length = citys.length(); i < length; i++) {
            JSONObject city;
            // Each element is read back with the same three keys written by saveCity; absent keys
            // give empty strings from optString.
            city = citys.optJSONObject(i);
            CityBean cityBean = new CityBean();
            cityBean.setCityCode(city.optString("code"));
            cityBean.setCityName(city.optString("name"));
            cityBean.setCityPinYin(city.optString("pinyin"));
            list.add(cityBean);
        }
        return list;
    }

    /**
     * Removes only the city list key, leaving the cache instance itself in place.
     */
    public static void clearCity() {
        CacheDiskUtils.getInstance(CACHE_NAME).remove(CACHE_KEY);
    }

}
