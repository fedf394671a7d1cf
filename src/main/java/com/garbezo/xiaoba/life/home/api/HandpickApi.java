/*
 * Request that takes no parameters: the constructor registers the get-famous path, and
 * getObservable calls HomeApiService.getHandpick on a proxy created from the given Retrofit.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class HandpickApi extends BaseApi {

    public HandpickApi() {
        setMethod("activity/index/activity/get-famous");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getHandpick();
    }
}
