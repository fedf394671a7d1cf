/*
 * Describes the request that removes a goods item from the member's collection. The constructor
 * keeps the form map and records the collectionDelete path, and getObservable posts it through
 * cancelSelectGoods.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ThreeMallCancelSelectApi extends BaseApi {
    private Map<String, String> map;

    public ThreeMallCancelSelectApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-mall/member/collectionDelete");
    }
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class).cancelSelectGoods(map);
    }
}
