/*
 * Builds the wallet password reset request: the constructor keeps the caller's Object-valued map
 * and sets the resetWalletPassword path, and getObservable forwards that map to
 * AssetsApiService.resetWalletPassword.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ResetWalletPasswordApi extends BaseApi {


    private Map<String, Object> map;

    public ResetWalletPasswordApi(Map<String, Object> map) {
        this.map = map;
        setMethod("finance-center/member/withdraw/account/resetWalletPassword");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).resetWalletPassword(map);
    }
}
