/*
 * Loads the wallet's deposit list. The params map is posted as form fields. The class extends
 * BaseApi directly and sets no progress flag, so the list loads without the dialog settings
 * BaseSharedApi would add.
 */
package com.garbezo.xiaoba.life.sharedpower.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 我的钱包列表
 */

public class MyWalletListApi extends BaseApi {
    private Map<String, Object> params;

    public MyWalletListApi(Map<String, Object> params) {
        this.params = params;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(SharedApiService.class).getWalletDepositList(params);
    }
}
