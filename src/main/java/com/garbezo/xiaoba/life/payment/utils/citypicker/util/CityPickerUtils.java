/*
 * Helpers for the city picker: they turn a pinyin string into a section label, shorten a located
 * city or county name, and keep a history of chosen cities as a JSON array under one disk-cache
 * key. saveCity appends to that array, readCity rebuilds CityBean objects from it, and clearCity
 * deletes it.
 */
package com.garbezo.xiaoba.life.payment.utils.citypicker.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.garbezo.xiaoba.life.payment.utils.citypicker.bean.CityBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityPickerUtils {

    /**
     * saveCity, readCity and clearCity all use this cache name and key, so they must stay in step.
     */
    private static final String CACHE_NAME = "city_picker";
    private static final String CACHE_KEY = "city_list";

    /** 匹配纯字母的拼音 */
    private static final Pattern CITY_PINYIN = Pattern.compile("^[A-Za-z]+$");

    /**
     * 提取城市名称首字母
     *
     * @param pinyin 城市名的拼音
     * @return 首字母
     */
    public static String getFirstLetter(final String pinyin) {
        // Null or empty pinyin gives 定位, the same as any first character that is not a letter, 1
        // or 2.
        if (TextUtils.isEmpty(pinyin)) {
            return "定位";
        }
        // Only the first character is checked, e.g. "beijing" gives "B" and "1abc" gives 最近.
        String leadingCharacters = pinyin.substring(0, 1);
        if (CITY_PINYIN.matcher(leadingCharacters).matches()) {
            return leadingCharacters.toUpperCase();
        } else if ("0".equals(leadingCharacters)) {
            return "定位";
        } else if ("1".equals(leadingCharacters)) {
            return "最近";
        } else if ("2".equals(leadingCharacters)) {
            return "热门";
        }
        return "定位";
    }

    /**
     * 获取地区
     *
     * @param locatedCity        城市名       如: 江门市
     * @param locatedDistrict    地区名       如: 新会区
     * @return 地区
     */
    public static String extractLocation(final String locatedCity, final String locatedDistrict) {
        String relLocatedDistrict = "";
        // Only a district containing 县 is used; any other district is ignored and the city name,
        // minus its last character, is returned.
        if (locatedDistrict.contains("县")) {
            // 获取区县   去除末尾一个字
            relLocatedDistrict = locatedDistrict.substring(0, locatedDistrict.length() - 1);
        } else {
            // 获取城市   去除末尾一个字  如: 江门市 -> 江门
            relLocatedDistrict = locatedCity.substring(0, locatedCity.length() - 1);
        }

        return relLocatedDistrict;
    }

    /**
     * 保存选择的城市
     * @param city 城市
     */
    public static void saveCity(CityBean city) {
        CacheDiskUtils cache = CacheDiskUtils.getInstance(CACHE_NAME);

        // 获得之前的城市列表
        JSONArray jsonArray = cache.getJSONArray(CACHE_KEY);
        if (jsonArray == null) {
            jsonArray = new JSONArray();
        }

        // 最新城市 转 JSON 对象
        JSONObject jsonObject = new JSONObject();
        try {
            // If a put throws, the error is only printed and the object is still appended with the
            // keys set before it.
            jsonObject.put("code", city.getCityCode());
            jsonObject.put("name", city.getCityName());
            jsonObject.put("pinyin", city.getCityPinYin());
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        // 追加城市到列表中
        jsonArray.put(jsonObject);
        // The whole array is written back on each call and nothing checks for an existing entry,
        // so a repeated selection is stored again, in save order.
        cache.put(CACHE_KEY, jsonArray);
    }

    /**
     * 读取已选择的城市列表
     * @return 城市列表
     */
    public static List<CityBean> readCity() {
        List<CityBean> cityList = new ArrayList<>();
        CacheDiskUtils cache = CacheDiskUtils.getInstance(CACHE_NAME);
        JSONArray jsonArray = cache.getJSONArray(CACHE_KEY);
        if (jsonArray == null) {
            jsonArray = new JSONArray();
        }

        // With no cached array the result is an empty list; a missing field reads back as an empty
        // string through optString.
        int size = jsonArray.length();
        for (int i = 0; i < size; i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            CityBean city = new CityBean();
            city.setCityCode(jsonObject.optString("code"));
            city.setCityName(jsonObject.optString("name"));
            city.setCityPinYin(jsonObject.optString("pinyin"));
            cityList.add(city);
        }

        return cityList;
    }

    /**
     * 清空城市列表
     */
    public static void clearCity() {
        CacheDiskUtils cache = CacheDiskUtils.getInstance(CACHE_NAME);
        // After this, readCity returns an empty list until saveCity is called again.
        cache.remove(CACHE_KEY);
    }
}
