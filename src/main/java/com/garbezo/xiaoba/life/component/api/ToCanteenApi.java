/*
 * Calls the offshop canteen display endpoint by forwarding the constructor's object map to
 * toCanteen. Only the path is configured, and the progress setters are not called.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ToCanteenApi extends BaseApi {

    private Map<String, Object> map;

    public ToCanteenApi(Map<String, Object> map) {
        this.map = map;
        setMethod("offshop/member/canteen/display");
    }

    @Override
    public Observable<String> getObservable(final Retrofit retrofit) {
        return retrofit.create(ApiService.class).toCanteen(map);
    }
}
