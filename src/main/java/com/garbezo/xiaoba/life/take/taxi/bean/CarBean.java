package com.garbezo.xiaoba.life.take.taxi.bean;

import com.garbezo.xiaoba.life.component.bean.OrderDetailsBean;

/**
 * The call-on parameters of a car order, as carried by a taxi event.
 */
public class CarBean extends OrderDetailsBean.DataBean.CarBean {
}
