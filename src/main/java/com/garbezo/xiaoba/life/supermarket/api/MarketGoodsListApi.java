/*
 * Builds a goods search request in which one flag, needPro, turns on both the progress display and
 * its wrap style. getObservable calls searchGoods with the stored map.
 */
package com.garbezo.xiaoba.life.supermarket.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class MarketGoodsListApi extends BaseApi {

    private Map<String, Object> map;

    public MarketGoodsListApi(Map<String, Object> map, boolean needPro) {
        // Same endpoint as MarketSearchGoodsApi, and only the progress settings differ.
        setMethod("ongoods/index/goods/search");//添加路径
        setShowProgress(needPro);
        setUseProgressWrapStyle(needPro);
        this.map = map;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MarketApiService.class).searchGoods(map);
    }
}
