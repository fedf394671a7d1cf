/*
 * Turns pinyin into the section labels used for grouping, and shortens a located city name for
 * display.
 */
package com.garbezo.xiaoba.life.citypicker;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CityPickerUtils {

    /**
     * Latin pinyin gives its upper-case first letter, so beijing gives B. The digits 0, 1 and 2
     * give the placeholder labels, and empty or other input gives the locate label.
     */
    public static String getFirstLetter(String pinyin) {
        String result;
        if (TextUtils.isEmpty(pinyin)) {
            result = "定位";
        } else {
            String firstChar = pinyin.substring(0, 1);
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            Matcher matcher = pattern.matcher(firstChar);
            if (matcher.matches()) {
                result = firstChar.toUpperCase();
            } else if ("0".equals(firstChar)) {
                result = "定位";
            } else if ("1".equals(firstChar)) {
                result = "最近";
            } else if ("2".equals(firstChar)) {
                result = "热门";
            } else {
                result = "定位";
            }
        }

        return result;
    }

    /**
     * Drops the last character of the district if it contains 县, else of the city: 杭州市 with 西湖区
     * gives 杭州.
     */
    public static String extractLocation(String city, String district) {
        String locatedCity;

        if (district.contains("县")) {
            locatedCity = district.substring(0, district.length() - 1);
        } else {
            locatedCity = city.substring(0, city.length() - 1);
        }
        return locatedCity;
    }

}
