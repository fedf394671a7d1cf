/*
 * Sends a business balance withdrawal. The constructor keeps the caller's parameter map and sets
 * the withdrawal method path. getObservable builds the AssetsApiService.transfer_withdrawal call
 * with that map, and the response comes back as a string.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Withdraws the business balance.
 */
public class BusinessBalanceWithdrawApi extends BaseApi {

    private Map<String, Object> map;

    public BusinessBalanceWithdrawApi(Map<String, Object> map) {
        super();
        this.map = map;
        setMethod("decoration/member/finance/transfer/withdrawal");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).transfer_withdrawal(map);
    }
}
