/*
 * Cancels an order: the constructor fixes the method string and turns on a wrapped progress
 * indicator, and getObservable passes the stored map to ApiService.orderCancel.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class CancelOrderApi extends BaseApi {

    private Map<String, Object> map;

    /**
     * The parameter named id carries the whole object map that orderCancel receives.
     */
    public CancelOrderApi(Map<String,Object> id) {
        this.map = id;
        setMethod("order/member/order/cancel");
        setShowProgress(true);
        setUseProgressWrapStyle(true);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).orderCancel(map);
    }
}
