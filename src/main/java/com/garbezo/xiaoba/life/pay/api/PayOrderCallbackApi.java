/*
 * Changes an order to awaiting payment. The caller's map is posted as form fields to
 * order/member/order/change-to-paying through PayApiService when getObservable runs, and the path
 * is also recorded with setMethod.
 */
package com.garbezo.xiaoba.life.pay.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * pay order callback
 */

public class PayOrderCallbackApi extends BaseApi {

    private Map<String, String> map;

    public PayOrderCallbackApi(Map<String, String> params) {
        this.map = params;
        setMethod("order/member/order/change-to-paying");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(PayApiService.class)
                .orderCallback(map);
    }
}
