/*
 * Builds the coin info request: the constructor keeps the caller's map and sets the path, and
 * getObservable passes that same map to AssetsApiService.getMyCoinInfo.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class MyCoinInfoApi extends BaseApi {

    private Map<String,String> map;

    public MyCoinInfoApi(Map<String,String> m){
        this.map = m;
        this.setMethod("coin/member/appCoin/info");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).getMyCoinInfo(map);
    }
}
