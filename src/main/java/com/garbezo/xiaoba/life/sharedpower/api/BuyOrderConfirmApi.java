/*
 * Confirms a credit purchase or an order. getObservable sends the params map as query parameters
 * on a GET call. It extends BaseApi directly and sets no progress flag here.
 */
package com.garbezo.xiaoba.life.sharedpower.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 积分购买确认
 */

public class BuyOrderConfirmApi extends BaseApi {

    private Map<String, Object> params;

    public BuyOrderConfirmApi(Map<String, Object> params) {
        this.params = params;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(SharedApiService.class).getBuyPowerConfirm(params);
    }
}
