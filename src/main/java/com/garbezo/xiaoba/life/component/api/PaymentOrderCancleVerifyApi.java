/*
 * Closes a payment order: the constructor stores the string map with the payment close path, and
 * getObservable hands that map to getPaymentOrderCancleVerify on the ApiService that Retrofit
 * builds.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 取消订单接口
 */
public class PaymentOrderCancleVerifyApi extends BaseApi {

    private Map<String, String> map;

    public PaymentOrderCancleVerifyApi(Map<String, String> map) {
        this.map = map;
        setMethod("payment/member/payment/close");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getPaymentOrderCancleVerify(map);
    }
}
