/*
 * Fetches sign-in day info through the argument-free signInDays call, after the constructor sets
 * the member sign-day path.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class SignInDaysInfoApi extends BaseApi {

    public SignInDaysInfoApi() {
        setMethod("member/member/get/sign/day");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).signInDays();
    }
}
