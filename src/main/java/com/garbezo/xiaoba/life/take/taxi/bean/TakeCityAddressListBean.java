package com.garbezo.xiaoba.life.take.taxi.bean;

import com.garbezo.xiaoba.life.take.taxi.citypicker.bean.CityBean;

import java.io.Serializable;
import java.util.List;

/**
 * The cities the taxi service runs in.
 */
public class TakeCityAddressListBean implements Serializable {
    private List<CityBean> list;

    public List<CityBean> getList() {
        return list;
    }
}
