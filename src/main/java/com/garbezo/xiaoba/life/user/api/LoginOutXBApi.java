/*
 * Wraps the parameterless POST to member/member/login/logout; getObservable calls loginOutXB on a
 * UserApiService proxy built from the supplied Retrofit.
 */
package com.garbezo.xiaoba.life.user.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class LoginOutXBApi extends BaseApi {

    public LoginOutXBApi() {
        setMethod("member/member/login/logout");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(UserApiService.class).loginOutXB();
    }
}
