/*
 * Builds a request with no parameters: the constructor sets the path and turns on both progress
 * flags, then getObservable calls MineApiService.publishUrl.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class PublishUrlApi extends BaseApi {

    public PublishUrlApi() {
        setMethod("life-moments/member/live/get-rtmp-publish-url");
        // Both flags are set to true here, while most requests in this package leave them at
        // BaseApi's defaults.
        setShowProgress(true);
        setUseProgressWrapStyle(true);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).publishUrl();
    }
}
