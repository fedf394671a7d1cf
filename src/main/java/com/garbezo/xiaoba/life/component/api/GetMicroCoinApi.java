/*
 * Forwards a string map to ApiService.getMicroCoin under its own method string, leaving the
 * progress settings at BaseApi's defaults.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GetMicroCoinApi extends BaseApi {

    private Map<String,String> map;

    public GetMicroCoinApi(Map<String, String> map) {
        this.map = map;
        setMethod("coin/member/appCredits/gainCoinFromCredits");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getMicroCoin(map);
    }
}
