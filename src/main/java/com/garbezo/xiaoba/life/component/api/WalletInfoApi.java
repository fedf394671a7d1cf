/*
 * Fetches withdraw-account wallet info through the parameterless walletInfo call, after setting
 * the finance-center path. The progress setters are not called.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class WalletInfoApi extends BaseApi {

    public WalletInfoApi() {
        setMethod("finance-center/member/withdraw/account/walletInfo");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).walletInfo();
    }
}
