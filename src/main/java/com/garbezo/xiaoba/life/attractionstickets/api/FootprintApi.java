/*
 * Fetches the member footprint list with a POST that carries no parameters; getObservable builds
 * the service proxy from the supplied Retrofit and returns footprint().
 */
package com.garbezo.xiaoba.life.attractionstickets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * @描述 我的足迹列表
 */
public class FootprintApi extends BaseApi {

    public FootprintApi() {
        setMethod("third-tickets/member/footprint");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AttractionsTicketsApiService.class).footprint();
    }
}
