/*
 * Contract for a switch check taking a coupon-center display flag and a user ID.
 */
package com.garbezo.xiaoba.life.component.service;

public interface IThreeCheckClickService {
    void doCheckSwitch(boolean isShowCouponsCenter, int userId);
}
