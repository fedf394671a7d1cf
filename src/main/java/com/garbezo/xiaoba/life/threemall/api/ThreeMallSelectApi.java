/*
 * Describes the request that adds a goods item to the member's collection and is the counterpart
 * of ThreeMallCancelSelectApi. The map is posted to collectionAdd through
 * ThreeMallApiService.selectGoods.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ThreeMallSelectApi extends BaseApi {
    private Map<String, String> map;

    public ThreeMallSelectApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-mall/member/collectionAdd");
    }
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class).selectGoods(map);
    }
}
