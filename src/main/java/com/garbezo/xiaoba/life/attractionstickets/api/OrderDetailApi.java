/*
 * Fetches one ticket order's details: getObservable builds a proxy from the given Retrofit and
 * passes the stored map to orderDetail, which form-encodes every entry.
 */
package com.garbezo.xiaoba.life.attractionstickets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * @描述 门票订单详情
 */
public class OrderDetailApi extends BaseApi {
    private Map<String, String> map;

    public OrderDetailApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-tickets/member/order/detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AttractionsTicketsApiService.class).orderDetail(map);
    }
}
