/*
 * Sends a red packet balance withdrawal for a business. The constructor records the parameter map
 * and the coin withdraw method path. getObservable builds the AssetsApiService.coin_withdrawal
 * call with that map, emitting the response as a string.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Withdraws the personal red packet balance of a business.
 */
public class BusinessRedBalanceWithdrawApi extends BaseApi {

    private Map<String, Object> map;

    public BusinessRedBalanceWithdrawApi(Map<String, Object> map) {
        super();
        this.map = map;
        setMethod("decoration/member/coin/withdraw");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).coin_withdrawal(map);
    }
}
