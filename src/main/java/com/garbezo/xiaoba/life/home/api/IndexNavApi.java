/*
 * Keeps the caller's map and, in getObservable, sends it as the query string of the
 * getIndexNavList GET. A null key or value in that map makes Retrofit fail the call.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * class: 获取首页的导航标题接口
 */

public class IndexNavApi extends BaseApi {

    private Map<String, String> map;

    public IndexNavApi(Map<String, String>map) {
        this.map=map;
        setMethod("ongoods/index/index-nav/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getIndexNavList(map);
    }
}
