/*
 * Fetches one order's details: the constructor keeps the Object-valued map, sets the detail path
 * and enables both progress options, and getObservable passes the map to orderDetail on the
 * Retrofit-created ApiService.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 获取订单详情
 */
public class OrderDetailsApi extends BaseApi {

    private Map<String, Object> map;

    public OrderDetailsApi(Map<String, Object> map) {
        super();
        this.map = map;
        setMethod("order/member/order/detail");
        setShowProgress(true);
        setUseProgressWrapStyle(true);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).orderDetail(map);
    }
}
