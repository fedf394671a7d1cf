/*
 * Sends a business points transfer. The constructor stores the parameter map and the credits
 * transfer method path. getObservable builds the AssetsApiService.integral_withdrawal call with
 * that map and returns the response as a string.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Transfers business points out.
 */
public class BusinessIntegralWithdrawApi extends BaseApi {

    private Map<String, Object> map;

    public BusinessIntegralWithdrawApi(Map<String, Object> map) {
        super();
        this.map = map;
        setMethod("decoration/member/credits/transfer");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).integral_withdrawal(map);
    }
}
