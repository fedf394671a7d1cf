/*
 * Request wrapper for creating a bank withdraw account. The constructor stores the caller's map
 * and sets the path, and getObservable sends the map through MineApiService.accountCreateBank.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class AccountCreateBankApi extends BaseApi {
    private Map<String,String> map;

    public AccountCreateBankApi(Map<String, String> map) {
        this.map = map;
        setMethod("finance/member/withdraw/account/create/bank");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).accountCreateBank(map);
    }
}
