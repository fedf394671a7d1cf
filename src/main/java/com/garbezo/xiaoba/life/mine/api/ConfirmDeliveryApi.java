/*
 * Keeps the caller's map, sets the path "order/member/order/settle", and sends the map through
 * MineApiService.confirmDelivery once a Retrofit instance is provided.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ConfirmDeliveryApi extends BaseApi {
    /**
     * Held by reference, so its state when getObservable runs is what is sent.
     */
    private Map<String, String> map;

    public ConfirmDeliveryApi(Map<String, String> map) {
        this.map = map;

        setMethod("order/member/order/settle");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).confirmDelivery(map);
    }

}
