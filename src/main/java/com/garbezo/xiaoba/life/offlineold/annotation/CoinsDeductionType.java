/*
 * Two string constants, "1" and "0", used as coin-deduction flag values.
 */
package com.garbezo.xiaoba.life.offlineold.annotation;

/**
 * 扫码点餐/金币抵扣 的类型
 */

public interface CoinsDeductionType {

    String CoinsTure = "1";
    String CoinsFalse = "0";
}
