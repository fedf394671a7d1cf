/*
 * Sends an object map to ApiService.getCoinCalculate, with a wrapped progress indicator requested
 * for the call.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class CoinCalculateApi extends BaseApi {
    private Map<String,Object> map;

    public CoinCalculateApi(Map<String,Object> map){
        // The caller's map instance is kept, not a copy; getObservable passes that same instance
        // on to the service.
        this.map=map;
        setMethod("coin/member/appCoin/reserveCoinAmount");
        setShowProgress(true);
        setUseProgressWrapStyle(true);
    }
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getCoinCalculate(this.map);
    }
}
