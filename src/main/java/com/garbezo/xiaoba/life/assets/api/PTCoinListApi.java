/*
 * Builds the member logs request: the map from the constructor is held by reference and later
 * passed to AssetsApiService.getPTCoinList in getObservable.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class PTCoinListApi extends BaseApi {
    private Map<String, String> map;

    public PTCoinListApi(Map<String, String> map) {
        this.map = map;
        setMethod("coin-center/member/member/logs");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).getPTCoinList(map);
    }
}
