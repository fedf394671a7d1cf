/*
 * Builds the power info request: the Object-valued map from the constructor is held by reference
 * and later passed to AssetsApiService.vpoweralueInfo when getObservable runs.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class PowerValueInfoApi extends BaseApi {

    private Map<String, Object> map;

    public PowerValueInfoApi(Map<String, Object> map) {
        this.map = map;
        setMethod("coin-center/member/power/info");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).vpoweralueInfo(map);
    }
}
