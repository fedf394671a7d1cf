/*
 * Declares the Retrofit endpoints of the payment module, each returning the raw response body as
 * an Observable<String>. Most are form-encoded POSTs that take their fields from a map or, for the
 * hotel notice, a single "id" field. The paid-status check is a GET with query parameters, and
 * getPaymentOrderVerify takes its path at call time through @Url rather than from a fixed
 * annotation.
 */
package com.garbezo.xiaoba.life.pay.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 支付相关接口
 */

public interface PayApiService {

    //确认订单支付
    @FormUrlEncoded
    @POST("order/member/order/pay")
    Observable<String> VerifyOrder(@FieldMap Map<String, String> params);

    //创建支付订单
    @FormUrlEncoded
    @POST("pay/member/order/pay")
    Observable<String> createPayOrder(@FieldMap Map<String, String> params);

    //修改订单为待支付
    @FormUrlEncoded
    @POST("order/member/order/change-to-paying")
    Observable<String> orderCallback(@FieldMap Map<String, String> params);

    /**
     * Checks whether an order is paid; each map entry becomes a query string parameter.
     */
    @GET("order/index/order/is/pay")
    Observable<String> getIsPay(@QueryMap Map<String, Object> options);

    /**
     * Payment-code payment; each map entry is sent as a form field.
     */
    @FormUrlEncoded
    @POST("payment-code/member/order/pay")
    Observable<String> getPaymentCodePay(@FieldMap Map<String, Object> options);

    //酒店支付回调
    @FormUrlEncoded
    @POST("hotel/member/order/pay/notice")
    Observable<String> hotelPaySuccessCallBack(@Field("id") String id);

    //确认支付
    @FormUrlEncoded
    @POST
    Observable<String> getPaymentOrderVerify(@Url String url, @FieldMap Map<String, Object> options);

}
