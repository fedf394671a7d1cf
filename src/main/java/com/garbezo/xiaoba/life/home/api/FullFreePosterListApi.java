/*
 * Request for the shop postage-activity list: the constructor keeps the caller's map in mMap and
 * registers the postage list path, and getObservable forwards mMap to
 * HomeApiService.getShopFreePosterList.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class FullFreePosterListApi extends BaseApi {
    private Map<String, String> mMap;

    public FullFreePosterListApi(Map<String, String> map) {
        mMap = map;
        setMethod("onshop/index/shop-activity/postage/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getShopFreePosterList(mMap);
    }
}
