/*
 * Orders cities by only the first character of their pinyin, so cities sharing an initial compare
 * as equal.
 */
package com.garbezo.xiaoba.life.train.utils.citypicker.util;

import com.garbezo.xiaoba.life.train.utils.citypicker.bean.CityBean;

import java.util.Comparator;

/**
 * 按拼音首字母比较城市
 */
public class CityComparator implements Comparator<CityBean> {

    @Override
    public int compare(CityBean lhs, CityBean rhs) {
        // Either pinyin must be non-empty; the comparison is case-sensitive, so "b" sorts after
        // "Z".
        return lhs.getCityPinYin().substring(0, 1).compareTo(rhs.getCityPinYin().substring(0, 1));
    }
}
