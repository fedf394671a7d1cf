/*
 * Loads the details of one wallet deposit. The params map is sent as GET query parameters. The
 * class extends BaseApi directly, so no progress flag is set here.
 */
package com.garbezo.xiaoba.life.sharedpower.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 我的钱包详情
 */

public class MyWalletDetailsApi extends BaseApi {

    private Map<String, Object> params;

    public MyWalletDetailsApi(Map<String, Object> params) {
        this.params = params;
    }


    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(SharedApiService.class).getWalletDetails(params);
    }
}
