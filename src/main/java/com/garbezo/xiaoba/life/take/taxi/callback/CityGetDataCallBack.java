/*
 * Single-method callback that delivers the loaded list of TakeTaxiCityBean entries once fetching
 * succeeds.
 */
package com.garbezo.xiaoba.life.take.taxi.callback;

import com.garbezo.xiaoba.life.take.taxi.bean.TakeTaxiCityBean;

import java.util.List;

public interface CityGetDataCallBack {
    /**
     * 成功后获取数据
     *
     * @param pProvince
     */
    void onSucess(List<TakeTaxiCityBean> pProvince);
}
