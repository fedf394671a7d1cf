/*
 * Builds the wallet password update request. The constructor stores the caller's Object-valued map
 * and sets the updateWalletPassword path, and getObservable forwards that map to
 * AssetsApiService.updateWalletPassword.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class UpdateWalletPasswordApi extends BaseApi {

    private Map<String, Object> map;

    public UpdateWalletPasswordApi(Map<String, Object> map) {
        this.map = map;
        setMethod("finance-center/member/withdraw/account/updateWalletPassword");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).updateWalletPassword(map);
    }
}
