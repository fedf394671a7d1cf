/*
 * Wraps a follow request. The constructor stores the caller's parameter map and sets the endpoint
 * path. getObservable sends that map through collectShop and returns the reply as unparsed text.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 店铺收藏（关注）
 */
public class ShopCollectApi extends BaseApi {
    private Map<String, String> map;

    public ShopCollectApi(Map<String, String> map) {
        this.map = map;
        setMethod("onshop/member/shop/follow");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).collectShop(map);
    }
}
