/*
 * Deletes an order by sending its int id to ApiService.deleteOrder.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api;

import com.garbezo.xiaoba.life.rechargecenter.api.BaseRcApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * Describe:删除订单
 */

public class OrderDeleteApi extends BaseRcApi {

    private int id;

    public OrderDeleteApi(int id) {
        setMethod("oil/member/order/delete");
        this.id = id;
    }

    /**
     * The id goes out under the same id field name that cancel uses, so it is the numeric id, not
     * the order number string.
     */
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).deleteOrder(id);
    }
}
