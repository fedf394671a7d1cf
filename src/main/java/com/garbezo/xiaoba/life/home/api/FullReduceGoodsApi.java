/*
 * Request for a shop activity's biggest discount: stores the map and registers the
 * biggest-discount path, and getObservable sends the map through
 * HomeApiService.getShopFullReduceGoods as an Observable String.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class FullReduceGoodsApi extends BaseApi{
    private Map<String, String> map;
    public FullReduceGoodsApi(Map<String, String> map) {
        this.map = map;
        setMethod("onshop/index/shop-activity/biggest-discount");
    }
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getShopFullReduceGoods(map);
    }
}
