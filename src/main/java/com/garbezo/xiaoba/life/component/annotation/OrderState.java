/*
 * Integer order states: ALL is 0 and CLOSE is the only negative value, -10, while the rest rise
 * from 10 to 50 in steps of ten, with PAYING at 15.
 */
package com.garbezo.xiaoba.life.component.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OrderState {
    /**
     * 所有订单
     */
    int ALL = 0;
    /**
     * 订单关闭
     */
    int CLOSE = -10;
    /**
     * 等待付款
     */
    int WAIT_PAY = 10;
    /**
     * 付款中
     */
    int PAYING = 15;
    /**
     * 待发货
     */
    int WAIT_SEND = 20;
    /**
     * 配送中
     * 已发货
     * 待收货
     */
    int SENDGOODS = 30;
    /**
     * 待评价
     */
    int WAIT_EVALUATE = 40;
    /**
     * 订单完成
     */
    int FINISH = 50;

}
