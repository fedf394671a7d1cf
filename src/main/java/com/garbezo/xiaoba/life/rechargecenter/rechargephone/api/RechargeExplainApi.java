/*
 * Fetches the recharge notice text for a module from the settings explain endpoint, through
 * BaseApi.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargephone.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class RechargeExplainApi extends BaseApi {

    private String module;

    public RechargeExplainApi(String module) {
        this.module = module;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).rechargeExplain(module);
    }
}
