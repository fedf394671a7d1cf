package com.garbezo.xiaoba.life.train.beans;

import com.garbezo.xiaoba.life.train.utils.citypicker.bean.CityBean;

import java.util.List;

/**
 * The station list of the train city picker.
 */
public class CityAddressListBean {

    private List<CityBean> list;

    public List<CityBean> getList() {
        return list;
    }
}
