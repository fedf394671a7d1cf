/*
 * Reads account info with a GET that appends the caller's map as query parameters, and returns the
 * raw response as an Observable string.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class AccountInfoApi extends BaseApi {
    private Map<String, Object> map;

    public AccountInfoApi(Map<String, Object> map) {
        super();
        // The map is held by reference, so entries changed before getObservable runs are the ones
        // sent.
        this.map = map;
        setMethod("finance-center/member/account/info");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).accountInfo(map);
    }
}
