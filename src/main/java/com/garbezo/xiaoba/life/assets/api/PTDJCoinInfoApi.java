/*
 * Builds the show/freeze coin request. The constructor stores the caller's map and sets the path,
 * and getObservable forwards that map to AssetsApiService.getPTDJCoinInfo.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class PTDJCoinInfoApi extends BaseApi {

    private Map<String,String> map;

    public PTDJCoinInfoApi(Map<String, String> m) {
        this.map = m;
        setMethod("onorder/member/group/buying/coin/show/freeze");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).getPTDJCoinInfo(map);
    }
}
