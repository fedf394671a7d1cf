package com.garbezo.xiaoba.life.sharedpower.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 共享充电页面事件类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SharedEventType {

    /**
     * 共享充电模块首页
     */
    int SHARED_HOME = 1001;

    /**
     * 共享充电模块个人中心
     */
    int SHARED_CENTER = 1002;

    /**
     * 首页订单状态
     */
    int SHARED_HOME_ORDER_STATUS = 1003;

    /**
     * 订单列表刷新
     */
    int SHARED_ORDER_LIST_REFRESH = 1005;

    /**
     * 订单详情
     */
    int SHARED_ORDER_DETAILS = 1006;

    /**
     * 借出详情
     */
    int SHARED_LENDING_DETAILS = 1007;

    /**
     * 我的钱包
     */
    int SHARED_MY_WALLET = 1008;

}
