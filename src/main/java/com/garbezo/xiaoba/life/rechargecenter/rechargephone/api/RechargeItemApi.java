/*
 * Fetches the list of recharge goods for a module; RechargeItemAdapter draws these goods as
 * selectable cards.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargephone.api;

import com.garbezo.xiaoba.life.rechargecenter.api.BaseRcApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class RechargeItemApi extends BaseRcApi {

    private String module;

    public RechargeItemApi(String module) {
        this.module = module;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getItems(module);
    }
}
