package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * Asks whether the wallet may be closed. It sends no parameters.
 */
public class CheckLogoutWalletApi extends BaseApi {

    public CheckLogoutWalletApi() {
        super();
        setMethod("finance-center/member/withdraw/account/checkCancellation");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).checkCancellation();
    }
}
