/*
 * Requests the app's return-credits data: the constructor stores the string parameter map and sets
 * the order alert path, and getObservable passes the map to getReturnCredits on the ApiService.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * APP 返积分api接口
 */
public class GetReturnCreditsApi extends BaseApi {
    private Map<String, String> map;

    public GetReturnCreditsApi(Map<String, String> map) {
        this.map = map;
        setMethod("order/member/order/alert");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getReturnCredits(map);
    }
}
