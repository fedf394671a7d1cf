/*
 * Builds the coin list request. The map given to the constructor is held by reference until
 * getObservable passes it to AssetsApiService.getMyCoinList.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class MyCoinListApi extends BaseApi {

    private Map<String, String> map;

    public MyCoinListApi(Map<String, String> map) {
        this.map = map;
        setMethod("coin/member/appCoin/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).getMyCoinList(map);
    }
}
