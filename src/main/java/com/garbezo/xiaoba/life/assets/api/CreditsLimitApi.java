/*
 * Asks about the member's coin account limit. The constructor stores the parameter map and the
 * creditsLimit method path. getObservable builds the AssetsApiService.creditsLimit call with that
 * map and returns the response as a string.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Checks whether the member may use the coin account.
 */
public class CreditsLimitApi extends BaseApi {

    private Map<String, Object> map;

    public CreditsLimitApi(Map<String, Object> map) {
        super();
        this.map = map;
        setMethod("coin/member/appCoin/creditsLimit");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).creditsLimit(map);
    }
}
