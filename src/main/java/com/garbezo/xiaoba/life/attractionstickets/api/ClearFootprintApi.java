/*
 * Clears the member footprint with a POST that carries no parameters: the constructor registers
 * the path with setMethod, and getObservable returns clearFootprint() from a fresh proxy on the
 * given Retrofit.
 */
package com.garbezo.xiaoba.life.attractionstickets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * @描述 清空足迹
 */
public class ClearFootprintApi extends BaseApi {

    public ClearFootprintApi() {
        setMethod("third-tickets/member/delete/footprint");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AttractionsTicketsApiService.class).clearFootprint();
    }
}
