/*
 * Wraps one search request. The constructor sets the endpoint path and stores the query map.
 * getObservable builds the home service from the given Retrofit and sends the map through
 * SearchGoodsBiJiaApi, returning the reply untyped as a String.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 全网比价商品搜索
 */
public class SearchGoodsBiJiaApi extends BaseApi {
    private Map<String, String> map;

    public SearchGoodsBiJiaApi(Map<String, String> map) {
        this.map = map;
        setMethod("ongoods/index/all/plate/goods/search");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).SearchGoodsBiJiaApi(map);
    }
}
