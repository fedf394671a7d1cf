/*
 * Confirms an order by posting the map as form fields to order/member/order/confirm through
 * orderConfirm, and gives BaseApi the same path through setMethod.
 */
package com.garbezo.xiaoba.life.payment.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class PamentOrderConfirmApi extends BaseApi {

    private Map<String, String> map;

    public PamentOrderConfirmApi(Map<String, String> map) {
        this.map = map;
        setMethod("order/member/order/confirm");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(LivingPaymentApiService.class).orderConfirm(map);
    }
}
