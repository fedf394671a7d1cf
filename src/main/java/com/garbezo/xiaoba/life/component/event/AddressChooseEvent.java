/*
 * Event carrying one chosen AddressBean.ListBean entry, set by the constructor with no setter; it
 * holds null if null was passed.
 */
package com.garbezo.xiaoba.life.component.event;

import com.garbezo.xiaoba.life.component.bean.AddressBean;

import org.github.jimu.msg.bean.EventBean;

public class AddressChooseEvent implements EventBean {

    private AddressBean.ListBean addressBean;

    public AddressChooseEvent(AddressBean.ListBean addressBean) {
        this.addressBean = addressBean;
    }

    public AddressBean.ListBean getAddressBean() {
        return addressBean;
    }

}
