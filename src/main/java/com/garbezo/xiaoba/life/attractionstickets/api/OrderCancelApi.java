/*
 * Cancels an order through the order/member path instead of a third-tickets one, posting the map's
 * entries as form fields through orderCancel.
 */
package com.garbezo.xiaoba.life.attractionstickets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * @描述 公共取消订单
 */
public class OrderCancelApi extends BaseApi {
    /**
     * Kept by reference, not copied.
     */
    private Map<String, String> map;

    public OrderCancelApi(Map<String, String> map) {
        this.map = map;
        setMethod("order/member/order/cancel");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AttractionsTicketsApiService.class).orderCancel(map);
    }
}
