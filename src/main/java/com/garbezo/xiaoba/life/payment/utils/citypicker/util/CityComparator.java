/*
 * Orders cities by the first pinyin character only, so cities with the same initial compare as
 * equal and a stable sort keeps their input order.
 */
package com.garbezo.xiaoba.life.payment.utils.citypicker.util;

import com.garbezo.xiaoba.life.payment.utils.citypicker.bean.CityBean;

import java.util.Comparator;

/**
 * Function: 城市比较器
 */
public class CityComparator implements Comparator<CityBean> {
	@Override
	public int compare(CityBean lhs, CityBean rhs) {
		return lhs.getCityPinYin().substring(0,1).compareTo(rhs.getCityPinYin().substring(0,1));
	}
}
