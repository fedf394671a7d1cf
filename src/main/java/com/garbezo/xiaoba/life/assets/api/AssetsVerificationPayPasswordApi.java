/*
 * Form-posts the given string parameters to the member/member/is/simple/pay/password path via
 * setVerificationPayPassword, and returns the response text as an Observable.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class AssetsVerificationPayPasswordApi extends BaseApi {
    private Map<String, String> params;

    public AssetsVerificationPayPasswordApi(Map<String, String> params) {
        super();
        this.params = params;
        // This is the same path as the @POST annotation on setVerificationPayPassword.
        setMethod("member/member/is/simple/pay/password");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).setVerificationPayPassword(params);
    }
}
