/*
 * Wraps the member-belonging GET request: the constructor records its endpoint path on BaseApi,
 * and getObservable builds the call from the Retrofit instance it is given.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * 会员归属地
 */

public class AccountBelongApi extends BaseApi {

    public AccountBelongApi() {
        this.setMethod("member/member/member/belong");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {

        return retrofit.create(ApiService.class).getAccountBelong();
    }
}
