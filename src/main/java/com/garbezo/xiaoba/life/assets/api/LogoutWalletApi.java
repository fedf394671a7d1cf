/*
 * Closes the wallet. The constructor records the parameter map and the cancellation method path.
 * getObservable builds the AssetsApiService.cancellation call with that map and returns the reply
 * as a string.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Closes the wallet.
 */
public class LogoutWalletApi extends BaseApi {

    private Map<String, Object> map;

    public LogoutWalletApi(Map<String, Object> map) {
        super();
        this.map = map;
        setMethod("finance-center/member/withdraw/account/cancellation");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).cancellation(map);
    }
}
