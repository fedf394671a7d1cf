/*
 * Holds fixed string labels, one per kind of upload, such as avatars, ID card sides, contracts,
 * goods and feedback. The class has no methods, so any joining with other path parts happens where
 * the constants are used.
 */
package com.garbezo.xiaoba.life.config;

/**
 * 七牛路径
 */

public class QiNiuConfig {
    /**
     * Some values begin with a hyphen and some do not, so changing either form alters every string
     * built from it.
     */
    public final static String CALL_PHONE_AVATAR = "-call-phone-avatar"; //呼叫号秒回头像
    public final static String COMMENT = "comment";//评论
    public final static String WITHDRAWAL = "-invoice";//提现发票
    public final static String PORTRAIT = "-portrait";//头像
    public final static String SHOP = "shop";//店铺
    public final static String ELECTRONIC = "electronic";//选品
    public final static String EVIDENCE = "-payment-evidence";//支付凭证
    public final static String TRAIN_TUIKUAN= "-train-tui-kuan";//火车票退款
    public final static String CONTRACT = "-contract";//合同
    /**
     * ID_CARD_SFZ_FRONT and ID_CARD_FRONT are distinct strings, as are their BACK counterparts.
     */
    public final static String ID_CARD_SFZ_FRONT = "-id-card-sfz-front";//身份证正面
    public final static String ID_CARD_SFZ_BACK = "-id-card-sfz-back";//身份证反面
    public final static String ESTATE = "estate";//物业
    public final static String QUALIFICATION = "qualification";//资质
    public final static String TAKE_TAXI_VERIFY = "-take-taxi-verify";//出租车验证
    public final static String ID_CARD_FRONT = "-id-card-front";//身份证正面
    public final static String ID_CARD_BACK = "-id-card-back";//身份证反面
    public final static String USER = "user";//用户头像
    public final static String GOODS = "-goods";//商品
    public final static String FEEDBACK = "-feedback";
    public final static String LIFE_CIRCLE = "live";//生活圈
    public final static String OTHERS = "others";
    public final static String POWER_APPEAL = "-power-appeal";//图片地址
}
