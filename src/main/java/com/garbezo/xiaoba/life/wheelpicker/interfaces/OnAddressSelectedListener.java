package com.garbezo.xiaoba.life.wheelpicker.interfaces;

import com.garbezo.xiaoba.life.wheelpicker.entity.CityEntity;
import com.garbezo.xiaoba.life.wheelpicker.entity.CountyEntity;
import com.garbezo.xiaoba.life.wheelpicker.entity.ProvinceEntity;

/**
 * Reports the chosen province, city and county; levels not shown or empty are null.
 */
public interface OnAddressSelectedListener {
    void onItemSelected(ProvinceEntity province, CityEntity city, CountyEntity county);
}
