/*
 * Builds the power type request. The constructor keeps the caller's Object-valued map and sets the
 * path, and getObservable passes it to AssetsApiService.powerType.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class PowerTypeApi extends BaseApi {

    private Map<String, Object> map;

    public PowerTypeApi(Map<String, Object> map) {
        this.map = map;
        setMethod("coin-center/member/power/type");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).powerType(map);
    }
}
