package com.garbezo.xiaoba.life.onlineshopping.annontation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 返利订单状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface OrderState {
    /**
     * 不可返还订单-1
     */
    int INVALIDE =-1;

    /**
     * 无返利
     */
    int NO_REBATE=-2;

    /**
     * 可返利,待审核
     */
    int AUDITTING=0;

    /**
     * 已返利
     */
    int REBATEED=1;

    /**
     * 返利成功
     */
    int REBATE=2;

    /**
     * 全部
     */
    int ALL=200;
}
