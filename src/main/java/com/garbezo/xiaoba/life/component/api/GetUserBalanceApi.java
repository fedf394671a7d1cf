/*
 * Gets the user's balance by holding the constructor's string map and the finance account path,
 * then calling getUserBalance with that map on the Retrofit-built ApiService in getObservable.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 获取用户余额
 */
public class GetUserBalanceApi extends BaseApi {

    private Map<String, String> map;

    public GetUserBalanceApi(Map<String, String> map) {
        this.map = map;
        setMethod("finance/member/account/info");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getUserBalance(map);
    }
}
