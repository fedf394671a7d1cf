/*
 * Creates a payment order. The constructor keeps the caller's parameter map and records
 * pay/member/order/pay with setMethod, and getObservable builds PayApiService from the given
 * Retrofit and posts that map as form fields.
 */
package com.garbezo.xiaoba.life.pay.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 *创建支付订单
 */
public class CreatePayOrderApi  extends BaseApi {

    private Map<String, String> map;

    public CreatePayOrderApi(Map<String, String> params) {
        this.map = params;
        setMethod("pay/member/order/pay");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(PayApiService.class)
                .createPayOrder(map);
    }
}
