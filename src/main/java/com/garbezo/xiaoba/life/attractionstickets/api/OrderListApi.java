/*
 * Fetches the ticket order list by posting the stored map as form fields through orderList; each
 * getObservable call creates a fresh proxy and a new Observable.
 */
package com.garbezo.xiaoba.life.attractionstickets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * @描述 门票订列表
 */
public class OrderListApi extends BaseApi {
    private Map<String, String> map;

    public OrderListApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-tickets/member/order/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AttractionsTicketsApiService.class).orderList(map);
    }
}
