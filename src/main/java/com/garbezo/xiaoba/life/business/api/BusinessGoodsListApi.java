/*
 * Wraps the goods search call with a caller-supplied form map, which getObservable passes
 * unchanged to BusinessApiService.searchGoods.
 */
package com.garbezo.xiaoba.life.business.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

//搜索商品
public class BusinessGoodsListApi extends BaseApi {
    private Map<String,Object> map;

    public BusinessGoodsListApi(Map<String,Object> map,boolean isProgress) {
        setMethod("ongoods/index/goods/search");
        // One flag drives both progress settings, so they are always on or off together.
        setShowProgress(isProgress);
        setUseProgressWrapStyle(isProgress);
        this.map = map;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(BusinessApiService.class).searchGoods(map);
    }
}
