/*
 * Wraps the parameterless footprint fetch; each getObservable call creates a fresh
 * ThreeMallApiService proxy from the supplied Retrofit and returns getFootprint.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class FootprintApi extends BaseApi {
    public FootprintApi() {
        setMethod("third-mall/member/footprint");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class)
                .getFootprint();
    }
}
