/*
 * Pairs an endpoint path with a parameter map. getObservable creates the home service from the
 * Retrofit it receives and sends the map to searchShop, emitting the reply as a plain String.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 店铺搜索
 */
public class SearchShopApi extends BaseApi {
    private Map<String, String> map;

    public SearchShopApi(Map<String, String> map) {
        this.map = map;
        setMethod("onshop/index/shop/search");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).searchShop(map);
    }
}
