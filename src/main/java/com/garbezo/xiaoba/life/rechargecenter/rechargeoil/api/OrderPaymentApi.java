/*
 * Confirms payment of an order by sending its int id to ApiService.payOrder.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api;

import com.garbezo.xiaoba.life.rechargecenter.api.BaseRcApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * Describe:订单付款
 */

public class OrderPaymentApi extends BaseRcApi {

    private int id;

    public OrderPaymentApi(int id) {
        setMethod("oil/member/order/confirm/payment");
        setShowProgress(false);
        this.id = id;
    }

    /**
     * The order id goes out as the id form field of confirm/payment, with the progress flag left
     * off as the constructor set it.
     */
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).payOrder(id);
    }
}
