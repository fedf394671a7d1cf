/*
 * Orders cities by the first character of their pinyin only, so cities sharing that initial
 * compare as equal.
 */
package com.garbezo.xiaoba.life.attractionstickets.utils.citypicker.util;

import com.garbezo.xiaoba.life.attractionstickets.utils.citypicker.bean.CityBean;

import java.util.Comparator;

public class CityComparator implements Comparator<CityBean> {

    /**
     * Compares one-character substrings lexicographically; an empty pinyin string makes substring
     * throw.
     */
    @Override
    public int compare(CityBean lhs, CityBean rhs) {
        //根据拼音排序
        return lhs.getCityPinYin().substring(0, 1).compareTo(rhs.getCityPinYin().substring(0, 1));
    }
}
