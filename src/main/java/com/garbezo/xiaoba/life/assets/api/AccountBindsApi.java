/*
 * Fetches the withdraw account binds through a parameterless GET on AssetsApiService.accountBinds
 * and exposes the raw reply as an Observable string.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class AccountBindsApi extends BaseApi {
    public AccountBindsApi() {
        super();
        setMethod("finance-center/member/withdraw/account/binds");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // Retrofit.create makes a new service proxy on each call.
        return retrofit.create(AssetsApiService.class).accountBinds();
    }
}
