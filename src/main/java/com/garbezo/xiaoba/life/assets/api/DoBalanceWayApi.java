/*
 * Fetches the balance withdrawal channels. The constructor stores the string map and the account
 * list method path. getObservable builds the AssetsApiService.getBalanceWay call with that map and
 * returns the response as a string.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Loads the withdrawal channels of the balance.
 */
public class DoBalanceWayApi extends BaseApi {

    private Map<String, String> map;

    public DoBalanceWayApi(Map<String, String> map) {
        super();
        this.map = map;
        setMethod("finance/member/withdraw/account/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).getBalanceWay(map);
    }
}
