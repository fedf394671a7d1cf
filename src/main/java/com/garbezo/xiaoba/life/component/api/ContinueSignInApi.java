/*
 * Parameterless request that calls ApiService.continueSignIn; the constructor does nothing beyond
 * recording the method string.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class ContinueSignInApi extends BaseApi {
    public ContinueSignInApi() {
        setMethod("task/member/task/continue/sign");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).continueSignIn();
    }
}
