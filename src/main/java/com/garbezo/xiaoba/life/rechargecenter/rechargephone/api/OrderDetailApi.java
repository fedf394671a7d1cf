/*
 * Fetches the detail of a single order by id through ApiService.getOrderDetail.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargephone.api;

import com.garbezo.xiaoba.life.rechargecenter.api.BaseRcApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class OrderDetailApi extends BaseRcApi {

    private int id;

    public OrderDetailApi(int id) {
        this.id = id;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getOrderDetail(id);
    }


}
