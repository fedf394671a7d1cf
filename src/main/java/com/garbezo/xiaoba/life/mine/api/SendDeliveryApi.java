/*
 * Packages one call: the map and path are set at construction, and getObservable passes the map to
 * MineApiService.sendDelivery on a proxy built from the given Retrofit.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class SendDeliveryApi extends BaseApi {

    /**
     * This holds the caller's map reference and is read only when getObservable runs.
     */
    private Map<String, String> map;

    public SendDeliveryApi(Map<String, String> map) {
        this.map = map;
        setMethod("onorder/member/sale/return-goods-express");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).sendDelivery(map);
    }
}
