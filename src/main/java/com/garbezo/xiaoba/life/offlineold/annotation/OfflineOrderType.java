/*
 * Int codes for order types: SCANORDER is 0 and DICAARORDER is 1.
 */
package com.garbezo.xiaoba.life.offlineold.annotation;

/**
 * 类描述：生活购订单类型
 */
public interface OfflineOrderType {
    int SCANORDER = 0;
    int DICAARORDER = 1;
}
