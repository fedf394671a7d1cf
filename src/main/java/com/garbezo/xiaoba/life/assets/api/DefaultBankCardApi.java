/*
 * Sets the default bank card. The constructor stores the parameter map and the default card method
 * path. getObservable builds the AssetsApiService.defaultBankCard call with that map and returns
 * the response as a string.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Makes a bound bank card the default one.
 */
public class DefaultBankCardApi extends BaseApi {

    private Map<String, Object> map;

    public DefaultBankCardApi(Map<String, Object> map) {
        super();
        this.map = map;
        setMethod("finance-center/member/withdraw/account/defaultBankCard");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).defaultBankCard(map);
    }
}
