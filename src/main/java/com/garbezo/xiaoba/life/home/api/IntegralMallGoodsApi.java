/*
 * Posts the caller's map as form fields through getIntegralGoods to ongoods/index/goods/search.
 * getShopGoods uses the same path, so only the map's contents distinguish the two requests.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 积分列表
 */
public class IntegralMallGoodsApi extends BaseApi {

    private Map<String, String>map;

    public IntegralMallGoodsApi(Map<String, String>map) {
        this.map=map;

        setMethod("ongoods/index/goods/search");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getIntegralGoods(map);
    }
}
