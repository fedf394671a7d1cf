/*
 * Creates an order by forwarding the caller's map to orderCreate. The constructor sets the order
 * path and passes true to setShowProgress, but never calls setUseProgressWrapStyle.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class SubmitOrderApi extends BaseApi {

    private Map<String, Object> map;

    public SubmitOrderApi(Map<String, Object> map) {
        this.map = map;
        setMethod("order/member/order/create");
        setShowProgress(true);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).orderCreate(map);
    }
}
