/*
 * Fetches withdrawal account bindings with a POST that takes no parameters, so the constructor
 * takes no map.
 */
package com.garbezo.xiaoba.life.http.api;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class BindingStateApi extends BaseApi {

    public BindingStateApi() {
        this.setMethod("finance/member/withdraw/account/binds");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CommonApiService.class).getBindingState();
    }
}
