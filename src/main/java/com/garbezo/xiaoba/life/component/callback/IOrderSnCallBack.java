/*
 * Single-method callback that hands an OrderDetailsBean.DataBean to its implementer.
 */
package com.garbezo.xiaoba.life.component.callback;

import com.garbezo.xiaoba.life.component.bean.OrderDetailsBean;

public interface IOrderSnCallBack {

    void orderSn(OrderDetailsBean.DataBean orderSnBean);
}
