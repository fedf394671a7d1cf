/*
 * Confirms receipt of goods for an order through ApiService.receiveGoods, keyed by the order
 * number string.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api;

import com.garbezo.xiaoba.life.rechargecenter.api.BaseRcApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * Describe:收货
 */

public class OrderReceiveGoodsApi extends BaseRcApi {

    private String orderSn;

    /**
     * The order number goes out as ordersn.
     */
    public OrderReceiveGoodsApi(String ordersn) {
        setMethod("oil/member/order/confirm/goods");
        orderSn = ordersn;
    }

    /**
     * Like OrderDetailApi, this request names the order by its number string, unlike the order
     * requests that take an int id.
     */
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).receiveGoods(orderSn);
    }
}
