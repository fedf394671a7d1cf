/*
 * Posts an order id to the pay check endpoint. It extends BaseApi rather than BaseRcApi and uses
 * the same path as PaySuccessNoticeApi.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargephone.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class OrderMoneyCheckApi extends BaseApi {

    private int order_id;

    public OrderMoneyCheckApi(int order_id) {
        this.order_id = order_id;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).orderMoneyCheck(order_id);
    }
}
