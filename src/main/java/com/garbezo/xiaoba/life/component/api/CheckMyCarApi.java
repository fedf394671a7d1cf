/*
 * Argument-free call to ApiService.checkMyCar, labelled with its own method string and otherwise
 * using BaseApi's default settings.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class CheckMyCarApi extends BaseApi {

    public CheckMyCarApi() {
        setMethod("car-v2/member/newcar/on_off");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).checkMyCar();
    }
}
