/*
 * A map-based wrapper for the front-category goods POST, where the caller's map supplies every
 * form field name and value. HomeSubPageBottomGoodsApiNew posts the same path with fixed field
 * names.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class HomeSubPageBottomGoodsApi extends BaseApi {

    private Map<String, String> map;

    public HomeSubPageBottomGoodsApi( Map<String, String>map) {
        this.map=map;
        setMethod("ongoods/index/goods/front/category/goods");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getHomeSubPageBottomGoods(map);
    }
}
