/*
 * Keeps an object-valued map and the path "offshop/index/shop/goods-exist/check", forwarding the
 * map to MineApiService.getGoodsExist on the supplied Retrofit.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GoodsExistApi extends BaseApi {
    /**
     * Typed Map<String, Object>, so non-string values pass through unchanged here.
     */
    private Map<String, Object> map;

    public GoodsExistApi(Map<String, Object> map) {
        this.map = map;
        setMethod("offshop/index/shop/goods-exist/check");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getGoodsExist(map);
    }

}
