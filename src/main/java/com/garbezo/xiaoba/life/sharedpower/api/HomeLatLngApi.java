/*
 * Fetches the location of the nearest store for the home page by posting the params map as form
 * fields. No progress flag is set.
 */
package com.garbezo.xiaoba.life.sharedpower.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 获取附近距离最近的地点
 */

public class HomeLatLngApi extends BaseApi {

    private Map<String, Object> params;

    public HomeLatLngApi(Map<String, Object> params) {
        this.params = params;
        // This is the same path that SharedApiService maps getHomeLatlngList to, so both name one
        // endpoint.
        setMethod("shared-power/index/store/distance");
    }


    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(SharedApiService.class).getHomeLatlngList(params);
    }
}
