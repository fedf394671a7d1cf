/*
 * Builds the category-options request. The constructor records the path and parameter map and
 * turns progress display off, and getObservable creates the service from the supplied Retrofit and
 * calls getCategoryOptions.
 */
package com.garbezo.xiaoba.life.supermarket.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 一级分类option Api
 */
public class MarketCategoryApi extends BaseApi {

    private Map<String, Object> map;

    public MarketCategoryApi(Map<String, Object> map) {
        // This path repeats the @POST path in MarketApiService, so both must change together.
        setMethod("ongoods/index/self-goods-categorys/self-category-options");//添加路径
        setShowProgress(false);
        this.map = map;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MarketApiService.class).getCategoryOptions(map);
    }
}
