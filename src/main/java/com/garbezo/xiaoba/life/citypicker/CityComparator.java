package com.garbezo.xiaoba.life.citypicker;

import java.util.Comparator;

/**
 * Orders cities by pinyin, ignoring case; a missing pinyin sorts first.
 */
public class CityComparator implements Comparator<CityBean> {

    @Override
    public int compare(CityBean lhs, CityBean rhs) {
        String a = lhs.getPinyin() == null ? "" : lhs.getPinyin();
        String b = rhs.getPinyin() == null ? "" : rhs.getPinyin();
        return a.compareToIgnoreCase(b);
    }
}
