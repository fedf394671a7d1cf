/*
 * Requests a deposit refund with a parameterless GET, taking its loading dialog settings from
 * BaseSharedApi.
 */
package com.garbezo.xiaoba.life.sharedpower.api;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * 退还押金
 */
public class MyWalletDepositReturnApi extends BaseSharedApi {
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(SharedApiService.class).getWalletDepositReturn();
    }
}
