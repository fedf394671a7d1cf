/*
 * Int codes for order states. ALL (0) and CLOSE (-1) fall outside the 1 to 6 run of workflow
 * steps, and 7 is skipped, with AFTER_SALE at 8.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OrderState {
    int ALL = 0;
    int CLOSE = -1;
    int WAIT_PAY = 1;      //待支付
    int WAIT_SEND_OUT = 2; //待发货
    int WAIT_RECEIVE = 3;  //待收货
    int WAIT_ACTIVE = 4;   //待激活
    int RECHARGING = 5;    //充值中
    int FINISH = 6;        //已完成
    int AFTER_SALE = 8;    //售后
}
