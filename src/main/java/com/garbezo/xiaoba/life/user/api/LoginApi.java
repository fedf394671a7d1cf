/*
 * Wraps the parameterless GET to member/member/user/detail: the constructor records that path and
 * passes false to setShowProgress, and getObservable calls doLoginIn on a UserApiService proxy.
 */
package com.garbezo.xiaoba.life.user.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class LoginApi extends BaseApi {
    public LoginApi() {
        setMethod("member/member/user/detail");
        setShowProgress(false);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(UserApiService.class).doLoginIn();
    }
}
