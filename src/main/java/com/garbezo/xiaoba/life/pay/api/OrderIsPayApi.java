/*
 * Asks whether an order has been paid. The caller's map is kept as given, and getObservable sends
 * it as query parameters in a GET to order/index/order/is/pay through PayApiService.
 */
package com.garbezo.xiaoba.life.pay.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 查询订单是否已支付
 */

public class OrderIsPayApi extends BaseApi {
    private Map<String, Object> map;

    public OrderIsPayApi(Map<String, Object> params) {
        this.map = params;
        setMethod("order/index/order/is/pay");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(PayApiService.class)
                .getIsPay(map);
    }
}
