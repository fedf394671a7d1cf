/*
 * Sends the register-user POST, which has no parameters, through CallIntegralService. Its
 * constructor turns on no progress indicator.
 */
package com.garbezo.xiaoba.life.call.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class RegisterUserApi extends BaseApi {

    public RegisterUserApi() {
        setMethod("pushmsg/member/del/phone");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CallIntegralService.class)
                .callRegisterUser();
    }
}
