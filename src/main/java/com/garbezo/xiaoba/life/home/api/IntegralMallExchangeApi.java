/*
 * Holds a map and issues the getExchange GET on ongoods/index/goods/has/exchange with it. The
 * map's entries become URL query parameters, not form fields.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class IntegralMallExchangeApi extends BaseApi {

    private Map<String, String> map;

    public IntegralMallExchangeApi(Map<String, String>map) {

        this.map=map;

        setMethod("ongoods/index/goods/has/exchange");
    }
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getExchange(map);
    }

}
