/*
 * Declares the Retrofit endpoints that the wrapper classes call, each returning the raw response
 * body as an Observable of String. A wrapper passes a path to setMethod. In getObservable it
 * creates this interface from a Retrofit and calls one method. Methods marked FormUrlEncoded send
 * their FieldMap as a form body, while QueryMap methods put the map into the URL, even on POST.
 * Retrofit throws on a null key or a null value in either kind of map.
 */
package com.garbezo.xiaoba.life.http.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface CommonApiService {

    /**
     * FieldMap is only allowed together with FormUrlEncoded; dropping that annotation makes
     * Retrofit throw when it parses this method.
     */
    @POST("platformsys/index/app/check/update")
    @FormUrlEncoded
    Observable<String> versionUpdate(@FieldMap Map<String, String> map);


    /**
     * Takes no parameters, so the request itself names no member.
     */
    @GET("member/member/user/detail")
    Observable<String> getUserInfo();


    /**
     * Called by JpushAliasApi, which turns progress off. The map is sent as form fields.
     */
    @POST("member/member/member/jpushalias/update")
    @FormUrlEncoded
    Observable<String> getJpushaliasUpdateApi(@FieldMap Map<String, String> map);


    //身份证过期判断
    @POST("member/member/card/indate")
    @FormUrlEncoded
    Observable<String> isIdcardOverdate(@FieldMap Map<String, String> map);

    //我的银联支付
    @GET("car-v2/member/newcar/popup")
    Observable<String> getCarPayStatus();


    /**
     * GET with QueryMap, so each map entry becomes one query parameter.
     */
    @GET("cms/index/copy/detail")
    Observable<String> getAboutPlatform(@QueryMap Map<String,String> map);

    /**
     * The path is an absolute address, so Retrofit ignores the base URL for this call.
     */
    @GET("https://cip.cc")
    Observable<String> getNetSpeedTest();

    /**
     * Used by YSBankQueryApi. The map entries are appended to the URL as query parameters.
     */
    @GET("finance-center/member/withdraw/record/getBankInfoByNumber")
    Observable<String> bankQuery(@QueryMap Map<String,String> map);

    /**
     * There is no FormUrlEncoded here, so the QueryMap entries travel in the URL and the POST
     * carries an empty body.
     */
    @POST("thirdad/member/advertising/callbackV2")
    Observable<String> advertisingCallback(@QueryMap Map<String, String> map);

    /**
     * Like advertisingCallback, this is a POST with its map in the query string and no form body.
     */
    @POST("adspace/index/get/ad/list")
    Observable<String> advertisementSpaceNew(@QueryMap Map<String, String> map);


    //人脸识别接口
    //获取token值
    @POST("member/member/face/gettoken")
    @FormUrlEncoded
    Observable<String> getYinLianFaceTokenApi(@FieldMap Map<String, Object> map);

    //查询转账会员信息
    @POST("member/member/memebr/phone/get_member_info")
    @FormUrlEncoded
    Observable<String> queryMemberAccountInfo(@FieldMap Map<String,String> map);

    // 查询会员 是否 有不可提现次数
    @GET("finance-center/member/withdraw/record/isHavePerBankWithdraw")
    Observable<String> getBankWithdrawInfo(@QueryMap Map<String,String> map);

    //绑定银行卡相关时发送验证码
    @POST("pushmsg/index/sms/send-code")
    @FormUrlEncoded
    Observable<String> senSms(@FieldMap Map<String,String> map);

    // 是否 为简单支付密码
    @FormUrlEncoded
    @POST("member/member/is/simple/pay/password")
    Observable<String> setVerificationPayPassword(@FieldMap Map<String,String> map);

    //统计订单蓝点
    @POST("order/member/order/satistics")
    Observable<String> statisticsOrder();

    //统计拼团订单蓝点
    @GET("onorder/member/group/buying/status/number")
    Observable<String> pintuanStatiSticsOrder();

    //统计积惠订单蓝点
    @POST("onorder/member/credits/order/statistics")
    Observable<String> integraStatiSticsOrder();

    // 查看提现渠道
    @POST("pay/index/withdraw/channel/info")
    Observable<String> getWithdrawChannelConfig();

    //查看银盛绑定信息
    @GET("member/member/ysepay/credit/agreement/info")
    Observable<String> getYSEBindingState();

    //查看其他绑定信息(微信，支付宝) 和 银联卡信息
    @POST("finance/member/withdraw/account/binds")
    Observable<String> getBindingState();

    //查看银盛绑定卡列表
    @GET("member/member/ysepay/credit/agreement/card/list")
    Observable<String> yseBinds();

    //支付密码校验  是否 设置 过密码
    @FormUrlEncoded
    @POST("finance/member/account/check/code")
    Observable<String> getCheckCodeApi(@FieldMap Map<String,Object> map);


    //转账
    @FormUrlEncoded
    @POST("finance/member/account/transfer")
    Observable<String> transferMoney(@FieldMap Map<String,String> map);


    //账户校验
    @FormUrlEncoded
    @POST("finance/member/account/check/account")
    Observable<String> getCheckAccountApi(@FieldMap Map<String,Object> map);


    //转入微币
    @FormUrlEncoded
    @POST("coin/member/transfer/toMemberCoin")
    Observable<String> transferMicroCoinMoney(@FieldMap Map<String,String> map);

}
