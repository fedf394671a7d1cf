/*
 * Takes no parameters: the constructor registers the white-check path with BaseApi, and
 * getObservable calls HomeApiService.getHealthWhiteCheck and returns its response as an Observable
 * String.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * 健康白名单校验api
 */

public class HealthWhiteCheckApi extends BaseApi{
    public HealthWhiteCheckApi() {
        setMethod("health/member/users/white/check");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getHealthWhiteCheck();
    }
}
