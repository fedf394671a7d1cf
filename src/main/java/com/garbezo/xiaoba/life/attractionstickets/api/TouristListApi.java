/*
 * Lists tourist contacts with a POST that carries no parameters; the constructor records the path
 * through setMethod, and getObservable returns touristList() from a new proxy.
 */
package com.garbezo.xiaoba.life.attractionstickets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * @描述 游客联系人列表
 */
public class TouristListApi extends BaseApi {

    public TouristListApi() {
        setMethod("third-tickets/member/tourist/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AttractionsTicketsApiService.class).touristList();
    }
}
