/*
 * Request for the day-goods type list: stores the map and registers its path with BaseApi, and
 * getObservable forwards the map to HomeApiService.getDailyGoodsTitle, so entries changed before
 * that call are included.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class DailyBetterTitleApi extends BaseApi{
    private Map<String, String> map;

    public DailyBetterTitleApi(Map<String, String> map) {
        this.map = map;
        setMethod("activity/index/activity/get-day-goods-type-list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getDailyGoodsTitle(map);
    }
}
