/*
 * Orders CityBean values by the first character of their pinyin alone, so two cities with the same
 * initial compare as equal.
 */
package com.garbezo.xiaoba.life.take.taxi.citypicker.util;

import com.garbezo.xiaoba.life.take.taxi.citypicker.bean.CityBean;

import java.util.Comparator;

/**
 * 自定义排序（通过实现Comparator，然后再sort方法传入，可实现比较对象的自定义）
 */
public class CityComparator implements Comparator<CityBean> {

    @Override
    public int compare(CityBean lhs, CityBean rhs) {

        return lhs.getCityPinYin().substring(0, 1).compareTo(rhs.getCityPinYin().substring(0, 1));
    }
}
