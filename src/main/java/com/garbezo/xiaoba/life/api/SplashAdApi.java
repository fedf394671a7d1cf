/*
 * Wraps the splash-ad request: the constructor records the method path and getObservable issues
 * the matching POST, with no body, through MainApiService.
 */
package com.garbezo.xiaoba.life.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * des :获取开屏广告
 */


public class SplashAdApi extends BaseApi {

    public SplashAdApi() {
        setMethod("adspace/index/get/open/ad");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MainApiService.class).getAddData();
    }

}
