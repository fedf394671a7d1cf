/*
 * Request for the day-goods list: keeps the caller's query map and registers the
 * get-day-goods-list path, and getObservable creates a HomeApiService proxy and sends that map
 * through getDailyBetterGoods.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class DailyBetterGoodsApi extends BaseApi {
    private Map<String, String> map;

    public DailyBetterGoodsApi(Map<String, String> map) {
        this.map = map;
        setMethod("activity/index/activity/get-day-goods-list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getDailyBetterGoods(map);
    }
}
