/*
 * Retrofit declarations for the phone recharge endpoints. Each request is a form-encoded POST
 * whose raw response body arrives as a String Observable, and each Api class below wraps exactly
 * one method.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargephone.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * orderMoneyCheck and paySuccessNotice post to the same path with the same id field; they differ
 * only in which Api wrapper calls them.
 */
public interface ApiService {

    //充值商品列表
    @FormUrlEncoded
    @POST("rechargemobile/member/goods/list")
    Observable<String> getItems(@Field("module") String module);

    //查询手机信息
    @FormUrlEncoded
    @POST("rechargemobile/member/goods/phone/info")
    Observable<String> getOperator(@Field("phone") String phone, @Field("module") String module);

    //创建订单(提交订单)
    @FormUrlEncoded
    @POST("rechargemobile/member/order/create")
    Observable<String> createOrder(@FieldMap Map<String, String> map);

    //充值温馨提示
    @FormUrlEncoded
    @POST("setting/index/explain")
    Observable<String> rechargeExplain(@Field("module") String module);

    //我的订单列表
    @FormUrlEncoded
    @POST("rechargemobile/member/order/list")
    Observable<String> getOrderList(@Field("page") int page, @Field("status") int status);

    //订单详情
    @FormUrlEncoded
    @POST("rechargemobile/member/order/detail")
    Observable<String> getOrderDetail(@Field("id") int id);

    //确认支付
    @FormUrlEncoded
    @POST("rechargemobile/member/order/pay/check")
    Observable<String> orderMoneyCheck(@Field("id") int id);

    //取消订单
    @FormUrlEncoded
    @POST("rechargemobile/member/order/cancel")
    Observable<String> cancelOrder(@Field("id") int id);

    //删除订单
    @FormUrlEncoded
    @POST("rechargemobile/member/order/delete")
    Observable<String> deleteOrder(@Field("id") int id);

    //支付成功通知
    @FormUrlEncoded
    @POST("rechargemobile/member/order/pay/check")
    Observable<String> paySuccessNotice(@Field("id") int id);
}
