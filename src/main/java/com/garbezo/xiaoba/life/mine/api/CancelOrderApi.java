/*
 * Registers the path "order/member/order/cancel" at construction and later sends the stored map
 * unchanged through MineApiService.cancelOrder on the supplied Retrofit.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class CancelOrderApi extends BaseApi {
    /**
     * The caller's map object itself, read only when getObservable runs.
     */
    private Map<String, String> map;

    public CancelOrderApi(Map<String, String> map) {
        this.map = map;
        setMethod("order/member/order/cancel");

    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).cancelOrder(map);
    }

}
