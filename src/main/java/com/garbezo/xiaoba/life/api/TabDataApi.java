/*
 * Wraps the home tab data request: the constructor records the method path and getObservable
 * issues the matching GET through MainApiService.
 */
package com.garbezo.xiaoba.life.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * des :获取首页tab数据
 */


public class TabDataApi extends BaseApi {

    public TabDataApi() {
        setMethod("member/index/life/circle/show");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MainApiService.class).getTabData();
    }

}
