/*
 * Data holder for the recharge confirmation page, carrying one SubmitOrderBean.Order through a
 * plain getter and setter with no checks.
 */
package com.garbezo.xiaoba.life.rechargecenter.bean;

import com.garbezo.xiaoba.life.component.bean.SubmitOrderBean;

/**
 * 充值确认页的实体类
 */
public class RechargeConfirmBean {

    private SubmitOrderBean.Order order; //订单信息

    public SubmitOrderBean.Order getOrder() {
        return order;
    }

    public void setOrder(SubmitOrderBean.Order order) {
        this.order = order;
    }
}
