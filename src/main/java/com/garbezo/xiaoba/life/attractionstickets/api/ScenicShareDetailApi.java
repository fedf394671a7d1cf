/*
 * Fetches scenic share details with a POST that carries no parameters; getObservable returns
 * scenicShareDetail() from a proxy made on the given Retrofit.
 */
package com.garbezo.xiaoba.life.attractionstickets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * @描述 景区分享详情
 */
public class ScenicShareDetailApi extends BaseApi {

    public ScenicShareDetailApi() {
        setMethod("third-tickets/member/scenic/share/detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AttractionsTicketsApiService.class).scenicShareDetail();
    }
}
