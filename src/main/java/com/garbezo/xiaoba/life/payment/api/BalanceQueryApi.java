/*
 * Wraps a request that posts the map as form fields to utilities/member/order/list through
 * getOrderList, the same path the constructor passes to setMethod.
 */
package com.garbezo.xiaoba.life.payment.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class BalanceQueryApi extends BaseApi {

    private Map<String, String> map;

    public BalanceQueryApi(Map<String, String> map) {
        this.map = map;
        setMethod("utilities/member/order/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(LivingPaymentApiService.class).getOrderList(map);
    }
}
