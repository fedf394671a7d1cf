/*
 * Sends a cancel request for one order, identified by its id, through ApiService.cancelOrder.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargephone.api;

import com.garbezo.xiaoba.life.rechargecenter.api.BaseRcApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class OrderCancelApi extends BaseRcApi {

    private int id;

    public OrderCancelApi(int id) {
        this.id = id;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).cancelOrder(id);
    }
}
