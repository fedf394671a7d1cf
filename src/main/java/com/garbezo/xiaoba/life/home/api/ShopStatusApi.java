/*
 * Wraps a sales-statistics request. The constructor sets the endpoint path and stores the
 * parameter map. getObservable sends the map through the service's ShopStatus method and returns
 * the reply as a String.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 查询店铺的销售状态
 */
public class ShopStatusApi extends BaseApi {
    private Map<String, String> map;

    public ShopStatusApi(Map<String, String> map) {
        this.map = map;
        setMethod("onorder/index/shop/statistics/sales");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).ShopStatus(map);
    }
}
