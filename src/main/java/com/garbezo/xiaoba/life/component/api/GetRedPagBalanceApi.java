/*
 * Queries the red packet balance: an Object-valued parameter map is kept from construction
 * alongside the endpoint path, and getObservable hands it to getRedPagBalanceApi on the
 * Retrofit-built ApiService.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 红包余额
 */
public class GetRedPagBalanceApi extends BaseApi {

    private Map<String, Object> map;

    public GetRedPagBalanceApi(Map<String, Object> map) {
        this.map = map;
        setMethod("coin/member/appCoin/detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getRedPagBalanceApi(map);
    }
}
