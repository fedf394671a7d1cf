/*
 * Looks up bank card data by form-posting the caller's string map to
 * member/member/member/auth/bankcardcore via bankInfo, and returns the reply text as an
 * Observable.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class BankInfoApi extends BaseApi {
    private Map<String, String> map;

    public BankInfoApi(Map<String, String> map) {
        super();
        // The map is held by reference until getObservable runs.
        this.map = map;
        setMethod("member/member/member/auth/bankcardcore");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).bankInfo(map);
    }
}
