/*
 * Requests an SMS code by posting the caller's map as form fields. The string constants are type
 * codes for callers to put in the map. This class never reads them itself.
 */
package com.garbezo.xiaoba.life.http.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 发送验证码
 *
 * 0 注册
 * 1 修改密码
 * 2 提现
 * 3 登录
 * 4 手机修改
 * 5 绑定银行卡时获取验证码
 * 6 绑定支付宝时获取验证码
 */
public class SendCodeApi extends BaseApi {

    /**
     * These fields are static but not final, so assigning one changes it for every caller. Each
     * holds a type number as a string: 0 to 6, and 8.
     */
    public static String REGISTER_USER_CODE = "0";
    public static String PASSWORD_CODE = "1";
    public static String WITHDRAWAL_CODE = "2";
    public static String LOGIN_CODE = "3";
    public static String EDIT_MOBILE_CODE = "4";
    public static String BIND_BANK_CODE = "5";
    public static String BIND_ALIPAY_CODE = "6";
    /**
     * The list above has no entry for 8, and no constant here uses 7.
     */
    public static String CONTRACT_CODE = "8";



    private Map<String, String> map;

    public SendCodeApi(Map<String, String> map) {
        this.map = map;
        this.setMethod("pushmsg/index/sms/send-code");
    }

    /**
     * A second group of type codes, from 45 to 61. The values 46 and 54 to 60 have no constant in
     * this class.
     */
    public static  String BIND_ACCOUNT_CODE = "53";
    public static  String IN_EQUIPMENT_CODE = "52";
    public static  String CHANGE_MOBILE_CODE = "51";
    public static  String CHANGE_LOGIN_CODE = "50";
    public static  String REGISTERED_MEMBERS_CODE = "49";
    public static  String CHANGE_TRANSFER_CODE = "48";
    public static  String CHANGE_ACCOUNT_CODE = "47";
    public static  String TRANSFER_CODE = "45";
    public static  String WALLET_LOGOUT = "61";

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CommonApiService.class).senSms(map);
    }
}
