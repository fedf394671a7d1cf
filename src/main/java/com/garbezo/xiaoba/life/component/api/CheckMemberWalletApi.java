/*
 * Calls ApiService.checkMemberWallet with no arguments; only the method string is configured, so
 * progress display follows BaseApi's defaults.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class CheckMemberWalletApi extends BaseApi {

    public CheckMemberWalletApi() {
        setMethod("finance-center/member/withdraw/account/checkMemberWallet");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).checkMemberWallet();
    }
}
