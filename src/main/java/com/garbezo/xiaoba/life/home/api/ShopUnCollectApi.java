/*
 * Wraps an unfollow request. The constructor keeps the parameter map and sets the endpoint path.
 * getObservable passes the map to unCollectShop on a home service created from the given Retrofit.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 店铺取消关注
 */
public class ShopUnCollectApi extends BaseApi {
    private Map<String, String> map;

    public ShopUnCollectApi(Map<String, String> map) {
        this.map = map;
        setMethod("onshop/member/shop/unfollow");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).unCollectShop(map);
    }
}
