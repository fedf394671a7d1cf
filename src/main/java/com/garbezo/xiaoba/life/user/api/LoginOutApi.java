/*
 * Wraps the parameterless POST to member/member/clear/jpush/alias; getObservable calls loginOut on
 * a UserApiService proxy built from the supplied Retrofit.
 */
package com.garbezo.xiaoba.life.user.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class LoginOutApi extends BaseApi {

    public LoginOutApi() {
        setMethod("member/member/clear/jpush/alias");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(UserApiService.class).loginOut();
    }
}
