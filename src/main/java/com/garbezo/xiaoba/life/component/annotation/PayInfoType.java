package com.garbezo.xiaoba.life.component.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PayInfoType {

    int UNIONPAY = 1; // 银联支付
    int ALIPAY = 2;   // 支付宝支付
    int ALIPAY_QR_ZF = 18; // 支付宝二维码支付
    int WXPAY = 3;    // 微信支付
    int BALANCEPAY = 4;    // 余额支付
    /**
     * Code 11 is distinct from BALANCEPAY's 4, even though the two comments read the same.
     */
    int CARD_BALANCE_PAY = 11;    // 余额支付
    /**
     * INTEGRAL is 0, so an int field that is never set reads as this code.
     */
    int INTEGRAL = 0;  // 中医馆积分支付
    int SPIKE_BALANCE = 14;    // 十分抢余额支付
    int UNI_TM_PAY_H5 = 19;  // 天盟无界网页支付
    int XB_BALANCE = 13;    // 销巴
    int YSEPAY = 15;    // 易生支付
    int YSE_UNBIND = 16;    // 易生提现
    int ZFB_FUBEI_ZF = 17;  // 支付宝 拉福呗支付
    int CLOUD_PAY_APP = 12;    // 无界云商 APP支付
    /**
     * These three are Chinese result texts, not codes, and must be matched exactly.
     */
    String SUCCESS = "支付成功";
    String FAILURE = "支付失败";
    String CANCEL = "支付取消";
}
