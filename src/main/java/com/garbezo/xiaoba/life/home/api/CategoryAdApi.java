/*
 * Request for the goods-category ad list: stores the caller's map and registers the ad-list path,
 * and getObservable hands the map to HomeApiService.getCategoryAd and returns the body as an
 * Observable String.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class CategoryAdApi extends BaseApi{
    private Map<String, String> map;

    public CategoryAdApi(Map<String, String> map) {
        this.map = map;
        setMethod("activity/index/goods-category-ad/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getCategoryAd(map);
    }
}
