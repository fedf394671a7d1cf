package com.garbezo.xiaoba.life.linkagepicker.listener;

import com.garbezo.xiaoba.life.linkagepicker.entity.City;
import com.garbezo.xiaoba.life.linkagepicker.entity.County;
import com.garbezo.xiaoba.life.linkagepicker.entity.Province;

/**
 * 地址选中监听
 */
public interface OnAddressPickListener {
    /**
     * 选定区域
     *
     * @param address  选中的地址
     * @param province 省市县三级中的省
     * @param city     省市县三级中的市
     * @param county   省市县三级中的县（区）
     */
    void onAddressPicked(String address, Province province, City city, County county);
}
