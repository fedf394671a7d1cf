/*
 * Confirms a deposit top-up from the wallet. The params map is posted as form fields, and the
 * loading dialog settings come from BaseSharedApi.
 */
package com.garbezo.xiaoba.life.sharedpower.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 我的钱包-押金确认
 */

public class MyWalletDepositApi extends BaseSharedApi {

    private Map<String, Object> params;

    public MyWalletDepositApi(Map<String, Object> params) {
        this.params = params;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(SharedApiService.class).getDepositConfirm(params);
    }
}
