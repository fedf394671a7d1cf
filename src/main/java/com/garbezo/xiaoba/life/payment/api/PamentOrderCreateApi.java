/*
 * Creates an order by posting the map as form fields to order/member/order/create through
 * orderCreate, and records the same path through setMethod.
 */
package com.garbezo.xiaoba.life.payment.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class PamentOrderCreateApi extends BaseApi {

    private Map<String, String> map;

    public PamentOrderCreateApi(Map<String, String> map) {
        this.map = map;
        setMethod("order/member/order/create");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(LivingPaymentApiService.class).orderCreate(map);
    }
}
