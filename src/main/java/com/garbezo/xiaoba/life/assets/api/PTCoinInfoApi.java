/*
 * Builds the member account request. The constructor keeps the caller's map and sets the path, and
 * getObservable passes it to AssetsApiService.getPTCoinInfo.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class PTCoinInfoApi extends BaseApi {

    private Map<String,String> map;

    public PTCoinInfoApi(Map<String, String> map) {
        this.map = map;
        setMethod("coin-center/member/member/account");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).getPTCoinInfo(map);
    }
}
