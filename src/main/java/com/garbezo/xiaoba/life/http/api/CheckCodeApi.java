/*
 * Sends a code check as a form-encoded POST built from the caller's map. Retrofit converts each
 * Object value to a string for its field.
 */
package com.garbezo.xiaoba.life.http.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class CheckCodeApi extends BaseApi {
    private Map<String, Object> map;

    public CheckCodeApi(Map<String, Object> map) {
        this.map = map;
        this.setMethod("finance/member/account/check/code");
    }


    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CommonApiService.class).getCheckCodeApi(map);
    }
}
