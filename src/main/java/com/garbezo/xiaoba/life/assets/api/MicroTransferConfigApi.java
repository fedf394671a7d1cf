/*
 * The constructor only registers the endpoint path with BaseApi. getObservable calls
 * AssetsApiService.microTransferConfig with no arguments, on a service created from the given
 * Retrofit, and returns the reply text as an Observable.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * Loads the coin transfer settings. It sends no parameters.
 */
public class MicroTransferConfigApi extends BaseApi {

    public MicroTransferConfigApi() {
        super();
        setMethod("coin/member/transfer/transferConfig");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).microTransferConfig();
    }
}
