/*
 * Keeps the caller's field map and posts it through getHomeFreeGetData. The map is held by
 * reference, so changes made before the request is sent still reach it.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class HomeFreeGetApi extends BaseApi {

    private Map<String, String> map;

    public HomeFreeGetApi(Map<String, String>map) {

        this.map=map;
        setMethod("task/index/xapp/part/goods/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getHomeFreeGetData(map);
    }
}
