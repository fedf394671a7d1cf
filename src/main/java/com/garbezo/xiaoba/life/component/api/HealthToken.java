/*
 * Requests a store token with no parameters; the constructor only sets the endpoint path, and
 * getObservable calls healthToken on the Retrofit-created ApiService.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class HealthToken extends BaseApi {
    public HealthToken() {
         setMethod("store/member/store/token");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).healthToken();
    }

}
