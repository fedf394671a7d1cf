/*
 * Request object for the sign-in date list: getObservable builds the EarningApiService proxy and
 * sends a GET with no parameters, returning the raw body as a String stream.
 */
package com.garbezo.xiaoba.life.earning.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class SignInDaysUnfoldInfoApi extends BaseApi {
    public SignInDaysUnfoldInfoApi() {
        setMethod("member/member/get/sign/date/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(EarningApiService.class).signInDaysList();
    }
}
