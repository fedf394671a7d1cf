/*
 * Deletes an order through a GET call that carries the params map as query parameters. The class
 * extends BaseApi directly and sets no progress flag, so no dialog settings are added.
 */
package com.garbezo.xiaoba.life.sharedpower.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 删除订单
 */

public class OrderDeleteApi extends BaseApi {

    private Map<String, Object> params;

    public OrderDeleteApi(Map<String, Object> params) {
        this.params = params;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(SharedApiService.class).getOrderDelete(params);
    }
}
