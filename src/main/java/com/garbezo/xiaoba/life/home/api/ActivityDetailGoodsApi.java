/*
 * Request object for the shop-activity goods list: the constructor stores the caller's map and
 * registers the endpoint path with BaseApi, and getObservable later sends that map through
 * HomeApiService.getActivitiesDetailGoods.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ActivityDetailGoodsApi extends BaseApi {
    private Map<String, String> map;

    public ActivityDetailGoodsApi(Map<String, String> map) {
        this.map = map;
        setMethod("onshop/index/shop-activity/goods-list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getActivitiesDetailGoods(map);
    }
}
