/*
 * Submits an account transfer by form-posting the caller's map through
 * AssetsApiService.accountTransfer, and returns the raw reply as an Observable string.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class AccountTransferApi extends BaseApi {
    private Map<String, Object> map;

    public AccountTransferApi(Map<String, Object> map) {
        super();
        // The map is stored by reference; a null map, key or value makes Retrofit throw when the
        // request is created.
        this.map = map;
        setMethod("finance-center/member/account/transfer");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).accountTransfer(map);
    }
}
