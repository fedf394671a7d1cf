/*
 * Stores the caller's map and posts it unchanged as form fields through getSelfGoodsHotSearchWords
 * to onshop/index/self-shop/detail, the same path given to setMethod.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class HotSelfSearchKeyApi extends BaseApi {

    private Map<String, String> map;

    public HotSelfSearchKeyApi( Map<String, String>map) {
        this.map=map;
        setMethod("onshop/index/self-shop/detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getSelfGoodsHotSearchWords(map);
    }
}
