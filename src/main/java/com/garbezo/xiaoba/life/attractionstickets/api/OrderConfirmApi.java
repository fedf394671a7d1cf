/*
 * Confirms an order on the order/member path, form-encoding the constructor's map through
 * orderConfirm on a proxy built from the given Retrofit.
 */
package com.garbezo.xiaoba.life.attractionstickets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * @描述 公共确认订单
 */
public class OrderConfirmApi extends BaseApi {
    /**
     * Retrofit throws on a null map or null entries.
     */
    private Map<String, String> map;

    public OrderConfirmApi(Map<String, String> map) {
        this.map = map;
        setMethod("order/member/order/confirm");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AttractionsTicketsApiService.class).orderConfirm(map);
    }
}
