/*
 * Stores the caller's map with the path "ongoods/member/member-favorite/goods-list" and sends it
 * through MineApiService.goodsCollectList once getObservable receives a Retrofit instance.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GoodsCollectListApi extends BaseApi{
    /**
     * Same map object the caller passed, not copied.
     */
    private Map<String, String> map;

    public GoodsCollectListApi(Map<String, String> map) {
        this.map = map;
        setMethod("ongoods/member/member-favorite/goods-list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).goodsCollectList(map);
    }
}
