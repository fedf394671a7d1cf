package com.garbezo.xiaoba.life.attractionstickets.beans;

import com.garbezo.xiaoba.life.attractionstickets.utils.citypicker.bean.CityBean;

import java.util.List;

/**
 * The city list of the ticket city picker.
 */
public class CityAddressListBean {

    private List<CityBean> list;

    public List<CityBean> getList() {
        return list;
    }
}
