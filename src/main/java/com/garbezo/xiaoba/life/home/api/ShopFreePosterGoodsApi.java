/*
 * Couples an endpoint path with the caller's parameter map. getObservable builds the home service
 * from the Retrofit it is given and passes the map to getShopFreePosterGoods, and the reply comes
 * back as a plain String.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 店铺包邮商品
 */
public class ShopFreePosterGoodsApi extends BaseApi {
    private Map<String, String> map;

    public ShopFreePosterGoodsApi(Map<String, String> map) {
        this.map = map;
        setMethod("onshop/index/postage-activity/lowest-requirement");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getShopFreePosterGoods(map);
    }
}
