/*
 * Builds a request with no parameters: the constructor sets only the path, and getObservable
 * creates the service proxy from the given Retrofit and calls getStoreWhite.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class StoreWhiteApi extends BaseApi {

    public StoreWhiteApi() {
        setMethod("store/index/guide/switch");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getStoreWhite();
    }
}
