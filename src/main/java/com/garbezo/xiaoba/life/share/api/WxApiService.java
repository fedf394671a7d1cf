/*
 * Declares the Retrofit endpoints for WeChat and Alipay login, registration and binding, skipping
 * phone binding, and creating withdrawal accounts. Each one returns an Observable of the raw
 * response body as a String. All but the Alipay auth-info call are form-encoded POSTs whose
 * @FieldMap entries become the body. Each Api class in this package calls one of these methods and
 * passes the same path to setMethod.
 */
package com.garbezo.xiaoba.life.share.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WxApiService {

    /*
     * 微信账号绑定
     */
    @FormUrlEncoded
    @POST("member/member/member/bin/wechat")
    Observable<String> wxBind(
            @FieldMap Map<String, String> map
    );

    /*
     * 微信登录
     */
    @FormUrlEncoded
    @POST("member/index/member/wechat/login")
    Observable<String> wxLogin(
            @FieldMap Map<String, String> map
    );

    /**
     * 本地没有帐号的时候，微信登录的注册接口
     */
    @FormUrlEncoded
    @POST("member/index/member/wechat/register")
    Observable<String> wxRegisterLogin(
            @FieldMap Map<String, String> map
    );

    /**
     * 跳过绑定手机号，第三方授权登录（微信，QQ）
     */
    @FormUrlEncoded
    @POST("member/index/member/authorization/jump/bind")
    Observable<String> skipBindingPhone(
            @FieldMap Map<String, String> map
    );

    /**
     * 银行卡绑定
     */
    @FormUrlEncoded
    @POST("finance/member/withdraw/account/create")
    Observable<String> bindingWeiXin(
            @FieldMap Map<String, String> map
    );

    /**
     * 微信绑定
     */
    @FormUrlEncoded
    @POST("finance/member/withdraw/account/create/wx")
    Observable<String> bindingWeiXinWithdraw(
            @FieldMap Map<String, String> map
    );

    /**
     * 获取支付宝Sdk登录授权信息
     */
    @POST("member/index/member/alipay/infoStr")
    Observable<String> getAlipayAuthInfo();

    /**
     * 支付宝登录
     */
    @FormUrlEncoded
    @POST("member/index/member/alipay/login")
    Observable<String> alipayLogin(
            @FieldMap Map<String, String> map
    );

    /**
     * 支付宝账户绑定
     */
    @FormUrlEncoded
    @POST("member/index/member/alipay/bind")
    Observable<String> AlipayBindApi(
            @FieldMap Map<String, String> map
    );
}
