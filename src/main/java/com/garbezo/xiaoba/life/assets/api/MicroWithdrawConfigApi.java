/*
 * The constructor registers the endpoint path with BaseApi and keeps the caller's parameter map by
 * reference. getObservable creates AssetsApiService from the given Retrofit, passes the map to
 * microWithdrawConfig and returns the reply text as an Observable.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Loads the coin withdrawal settings.
 */
public class MicroWithdrawConfigApi extends BaseApi {

    private Map<String, String> map;

    public MicroWithdrawConfigApi(Map<String, String> map) {
        super();
        this.map = map;
        setMethod("coin/member/appWithdraw/withdrawConfig");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).microWithdrawConfig(map);
    }
}
