/*
 * Holds shared-power polling values: an order-details countdown and a device pop-out polling
 * value.
 */
package com.garbezo.xiaoba.life.sharedpower.annotation;

public class Constants {

    /**
     * 轮询订单详情倒计时
     */
    public static final int POLL_ORDER_DETAILS_TIME_COUNT_DOWN = 3;

    /**
     * 轮询设备弹出时间
     */
    public static final int POLL_DEVICE_TIME_COUNT_DOWN = 1500;
}
