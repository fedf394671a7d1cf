/*
 * Wraps a list request: the constructor stores the map and sets the path, and getObservable sends
 * the map through MineApiService.shopCollectList on a Retrofit-created proxy.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ShopCollectListApi extends BaseApi{

    /**
     * The caller's map is stored directly and is read only when getObservable is invoked.
     */
    private Map<String, String> map;

    public ShopCollectListApi(Map<String, String> map) {
        this.map = map;
        setMethod("onshop/member/shop/follow-list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).shopCollectList(map);
    }
}
