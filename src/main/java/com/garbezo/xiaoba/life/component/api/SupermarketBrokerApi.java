/*
 * Reads the supermarket broker switch through the parameterless getSupermarketBroker. Only the
 * offshop path is set; the progress setters are not called.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class SupermarketBrokerApi extends BaseApi {

    public SupermarketBrokerApi() {
        setMethod("offshop/member/broker/switch");
    }

    @Override
    public Observable<String> getObservable(final Retrofit retrofit) {
        return retrofit.create(ApiService.class).getSupermarketBroker();
    }
}
