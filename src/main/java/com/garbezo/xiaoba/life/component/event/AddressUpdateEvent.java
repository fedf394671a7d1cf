/*
 * Event carrying a whole AddressBean; it can also be sent with no payload.
 */
package com.garbezo.xiaoba.life.component.event;

import com.garbezo.xiaoba.life.component.bean.AddressBean;

import org.github.jimu.msg.bean.EventBean;

public class AddressUpdateEvent implements EventBean {

    private AddressBean addressBean;

    public AddressUpdateEvent(AddressBean addressBean) {
        this.addressBean = addressBean;
    }

    /**
     * Leaves addressBean null, so getAddressBean returns null and receivers must check before use.
     */
    public AddressUpdateEvent() {
    }

    public AddressBean getAddressBean() {
        return addressBean;
    }
}
