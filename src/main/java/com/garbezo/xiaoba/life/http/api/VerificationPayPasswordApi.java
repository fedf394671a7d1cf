/*
 * Posts the caller's map as form fields to the simple pay password check and returns the raw
 * response string to the subscriber.
 */
package com.garbezo.xiaoba.life.http.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class VerificationPayPasswordApi extends BaseApi {

    private Map<String, String> map;

    public VerificationPayPasswordApi(Map<String, String> map) {
        this.map = map;
        this.setMethod("member/member/is/simple/pay/password");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CommonApiService.class).setVerificationPayPassword(map);
    }
}
