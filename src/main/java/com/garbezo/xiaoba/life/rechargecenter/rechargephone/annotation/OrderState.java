/*
 * Source-only int constants for recharge order states. ALL stands for every state, and closed and
 * failed orders use negative values.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargephone.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OrderState {

    /**
     * 全部
     */
    int ALL = 0;
    /**
     * 待支付
     */
    int WAIT_PAY = 1;
    /**
     * 充值中
     */
    int RECHARGING = 2;
    /**
     * 已完成
     */
    int FINISH = 3;
    /**
     * 已关闭
     */
    int CLOSE = -1;
    /**
     * 充值失败
     */
    int FAILURE = -2;

}
