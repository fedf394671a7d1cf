package com.garbezo.xiaoba.life.component.annotation;

public @interface PaySceneType {
    String WECHAT_APP = "WECHAT_APP"; // APP支付
    String ALIPAY_APP = "ALIPAY_APP"; // Alipay App支付
    String WECHAT_PUB = "WECHAT_PUB"; // 公众号支付
    String WECHAT_H5 = "WECHAT_H5"; // 微信网页支付
    String ALIPAY_H5 = "ALIPAY_H5"; // 支付宝网页支付
    /**
     * This shares its name with PayInfoType.UNI_TM_PAY_H5, but this one is a String and that one
     * is the int 19.
     */
    String UNI_TM_PAY_H5 = "UNI_TM_PAY_H5"; // 天盟无界网页支付（微信，支付宝）
    String WECHAT_LITE = "WECHAT_LITE"; // 微信小程序
    String ALIPAY_LITE = "ALIPAY_LITE"; // 支付宝小程序
    String WECHAT_APP_QR = "WECHAT_APP_QR"; // 微信二维码支付
    String ALIPAY_APP_QR = "ALIPAY_APP_QR"; // 支付宝二维码支付
    String MEMBER_CARD = "MEMBER_CARD"; // 会员卡支付
    String INTEGRAL_PAY = "INTEGRAL_PAY"; // 中医管积分
    String BALANCE = "BALANCE"; // 钱包
    String XB_BALANCE = "XB_BALANCE"; // 销巴余额
    /**
     * Name and value differ here: SPIKE_BALANCE is "SECKILL_BALANCE" and ALIPAY_QR_PAY is
     * "ALIPAY_QR".
     */
    String SPIKE_BALANCE = "SECKILL_BALANCE"; // 秒杀余额
    String ALIPAY_QR_PAY = "ALIPAY_QR"; // 支付宝拉福呗支付二维码APP支付
    String YSE_PAY_BACK = "YSE_PAY_BACK"; // 易生钱包提现

    // 无界云商 app
    String CLOUDPAY_APP = "UNI_TM_PAY_APP"; // 无界云商 APP支付
    String FUBEI_ZFB_PAY  = "FU_BEI_PAY_ZFB_APP"; // 拉福呗 支付宝app支付
}
