/*
 * Wraps the form-encoded canBeFreeGet POST as a BaseApi request. The constructor records the path
 * and the caller's field map, and getObservable later sends that map unchanged.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class HomeCanBeFreeGetApi  extends BaseApi {

    private Map<String, String> map;

    public HomeCanBeFreeGetApi(Map<String, String>map) {
        setMethod("task/member/xapp/task/goods/receive");
        this.map=map;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).canBeFreeGet(map);
    }
}
