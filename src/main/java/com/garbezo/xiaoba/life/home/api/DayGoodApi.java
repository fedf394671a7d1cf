/*
 * Request that takes no parameters: the constructor registers the get-day-good path, and
 * getObservable calls HomeApiService.getDayGood on a proxy built from the given Retrofit.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class DayGoodApi extends BaseApi {

    public DayGoodApi() {
        setMethod("activity/index/activity/get-day-good");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getDayGood();
    }
}
