/*
 * Loads member auth details with a parameterless GET through AssetsApiService.authInfo and hands
 * back the response body as an Observable string; no request state is kept.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class AuthInfoApi extends BaseApi {
    public AuthInfoApi() {
        super();
        setMethod("member/member/member/auth/detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).authInfo();
    }
}
