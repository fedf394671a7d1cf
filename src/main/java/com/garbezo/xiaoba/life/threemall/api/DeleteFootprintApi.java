/*
 * Wraps the footprint removal request, which takes no parameters, so getObservable only builds the
 * ThreeMallApiService proxy and calls deleteFootprint.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class DeleteFootprintApi extends BaseApi {
    public DeleteFootprintApi() {
        setMethod("third-mall/member/remove/footprint");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class)
                .deleteFootprint();
    }
}
