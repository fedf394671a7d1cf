/*
 * Cancels an order by sending its int id to ApiService.cancelOrder.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api;

import com.garbezo.xiaoba.life.rechargecenter.api.BaseRcApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * Describe:订单取消
 */

public class OrderCancelApi extends BaseRcApi {

    private int id;

    public OrderCancelApi(int id) {
        setMethod("oil/member/order/cancel");
        this.id = id;
    }

    /**
     * Cancel, delete, pay, pay/check and notice all key on the int id. Detail and receive-goods
     * key on the order number string instead.
     */
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).cancelOrder(id);
    }
}
