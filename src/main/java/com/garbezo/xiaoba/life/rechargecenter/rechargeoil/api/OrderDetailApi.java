/*
 * Fetches one order's detail through ApiService.getOrderDetail, keyed by the order number string
 * sent as ordersn.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api;

import com.garbezo.xiaoba.life.rechargecenter.api.BaseRcApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * Describe:订单详情
 */

public class OrderDetailApi extends BaseRcApi {

    private String orderSn;

    /**
     * The order number stays a string and is never parsed, so any leading zeros are kept.
     */
    public OrderDetailApi(String order_sn) {
        setMethod("oil/member/order/detail");
        orderSn = order_sn;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getOrderDetail(orderSn);
    }
}
