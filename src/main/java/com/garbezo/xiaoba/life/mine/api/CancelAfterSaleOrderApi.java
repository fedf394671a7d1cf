/*
 * Stores the caller's string map and the path "onorder/member/sale/cancel-sale", then hands the
 * map to MineApiService.cancelAfterSaleOrder when getObservable receives a Retrofit instance.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class CancelAfterSaleOrderApi extends BaseApi {
    private Map<String, String> map;

    public CancelAfterSaleOrderApi(Map<String, String> map) {
        this.map = map;

        setMethod("onorder/member/sale/cancel-sale");
    }

    /**
     * Each call builds a fresh MineApiService proxy from the given Retrofit.
     */
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).cancelAfterSaleOrder(map);
    }

}
