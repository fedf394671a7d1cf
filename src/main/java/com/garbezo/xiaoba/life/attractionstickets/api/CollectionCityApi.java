/*
 * Fetches the cities available for collecting and sends no parameters; getObservable creates the
 * service proxy from the supplied Retrofit on every call and returns collectionCity().
 */
package com.garbezo.xiaoba.life.attractionstickets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * @描述 获取可以收藏的城市列表
 */
public class CollectionCityApi extends BaseApi {

    public CollectionCityApi() {
        setMethod("third-tickets/member/collection/city");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AttractionsTicketsApiService.class).collectionCity();
    }
}
