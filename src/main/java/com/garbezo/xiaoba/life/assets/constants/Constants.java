/*
 * Defines int codes for transfer directions and balance types, plus the string keys that channel
 * values are matched against with equals. Those strings must match the incoming values exactly,
 * case included.
 */
package com.garbezo.xiaoba.life.assets.constants;

/**
 * Codes from different groups reuse the same values: XIAOBA_TO_PERSONAL and PERSONAL_BALANCE are
 * both 1, and XIAOBA_TO_XIAOBA and XIAOBA_BALANCE are both 2, so compare a value only against its
 * own group.
 */
public class Constants {

    /**
     * 电子钱包余额可以转到小巴余额，小巴余额也可以转到电子钱包余额
     * 小巴余额可以给其他小巴用户发红包
     * 小巴余额可以提现到微信，支付宝，公共账户，银行卡
     * 电子钱包可以提现到银行卡
     */


    /**
     * 小巴余额转电子钱包
     */
    public static final int XIAOBA_TO_PERSONAL                   = 1;
    /**
     * 小巴余额转小巴余额
     */
    public static final int XIAOBA_TO_XIAOBA                     = 2;
    /**
     * 电子钱包余额转到小巴余额
     */
    public static final int PERSONAL_TO_XIAOBA                   = 18;
    /**
     * 电子钱包
     */
    public static final int PERSONAL_BALANCE                     = 1;
    /**
     * 小巴余额
     */
    public static final int XIAOBA_BALANCE                       = 2;
    /**
     * 红包提现
     */
    public static final int REDBAG_WITHDRAW                      = 3;
    /**
     * 支付宝
     */
    public static final String ALIPAY    = "alipay";
    /**
     * 微信
     */
    public static final String WX        = "wx";
    /**
     * 对公户
     */
    public static final String PUB_ACCOUNT = "pub_account";
    /**
     * 对私
     */
    public static final String YZT_CUSTOMER = "yzt_customer";
    /**
     * 对公
     */
    public static final String YZT_BUSINESS = "yzt_business";
    /**
     * 银行卡列表
     */
    public static final String BANK_LIST                 = "per_bank";
}
