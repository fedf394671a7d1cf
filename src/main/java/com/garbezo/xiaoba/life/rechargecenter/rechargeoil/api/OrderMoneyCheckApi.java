/*
 * Checks the amount to pay on an order, sending its int id to ApiService.confirmMoneyCheck.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api;

import com.garbezo.xiaoba.life.rechargecenter.api.BaseRcApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * Describe:支付确认金额
 */

public class OrderMoneyCheckApi extends BaseRcApi {

    private int order_id;

    /**
     * The progress flag is turned off, as in the payment and notice requests, and the order id
     * goes out as the id field.
     */
    public OrderMoneyCheckApi(int order_id) {
        setMethod("oil/member/order/pay/check");
        setShowProgress(false);
        this.order_id = order_id;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).confirmMoneyCheck(order_id);
    }
}
