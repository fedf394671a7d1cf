/*
 * Holds a single SubmitOrderBean.Order with plain get and set, so getOrder returns null until an
 * order is set.
 */
package com.garbezo.xiaoba.life.sharedpower.bean;

import com.garbezo.xiaoba.life.component.bean.SubmitOrderBean;

public class BuyOrderConfirmBean {
    private SubmitOrderBean.Order order;

    public SubmitOrderBean.Order getOrder() {
        return order;
    }

    public void setOrder(SubmitOrderBean.Order order) {
        this.order = order;
    }
}
