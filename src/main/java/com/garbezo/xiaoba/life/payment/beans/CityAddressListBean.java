package com.garbezo.xiaoba.life.payment.beans;

import com.garbezo.xiaoba.life.payment.utils.citypicker.bean.CityBean;

import java.util.List;

/**
 * The city list of the payment city picker.
 */
public class CityAddressListBean {

    private List<CityBean> list;

    public List<CityBean> getList() {
        return list;
    }
}
