/*
 * Request for a shop-activity detail: stores the caller's map and registers the detail path
 * through setMethod, then getObservable calls HomeApiService.getActivitiesDetail with that map and
 * yields the response as a String.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ActivityDetailInfoApi extends BaseApi{
    private Map<String, String> map;

    public ActivityDetailInfoApi(Map<String, String> map) {
        this.map = map;
        setMethod("onshop/index/shop-activity/detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getActivitiesDetail(map);
    }
}
