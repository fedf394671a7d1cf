/*
 * Checks an account through a form-encoded POST. The map holds Object values, which Retrofit turns
 * into a string for each form field.
 */
package com.garbezo.xiaoba.life.http.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class CheckAccountApi extends BaseApi {
    private Map<String, Object> map;

    public CheckAccountApi(Map<String, Object> map) {
        this.map = map;
        this.setMethod("finance/member/account/check/account");
    }


    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CommonApiService.class).getCheckAccountApi(map);
    }
}
