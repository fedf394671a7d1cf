/*
 * Describes the hot-search request, which takes no parameters. No map is stored, and getObservable
 * issues a plain POST to hotSearch through ThreeMallApiService.getHotSearch.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class ThreeMallHotSearchApi extends BaseApi {
    public ThreeMallHotSearchApi() {
        setMethod("third-mall/member/hotSearch");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class).getHotSearch();
    }
}
