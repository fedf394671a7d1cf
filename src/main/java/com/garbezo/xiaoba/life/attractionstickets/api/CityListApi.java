/*
 * Wraps the parameterless city-list request: the constructor passes a path string to setMethod,
 * and getObservable returns cityList() from a proxy built on the given Retrofit.
 */
package com.garbezo.xiaoba.life.attractionstickets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * @描述 获取城市id
 */
public class CityListApi extends BaseApi {

    public CityListApi() {
        setMethod("third-train/index/get/city");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AttractionsTicketsApiService.class).cityList();
    }
}
