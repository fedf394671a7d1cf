/*
 * Describes one call to the home service. The constructor fixes the endpoint path and keeps the
 * caller's parameter map, and getObservable passes that map to the report method, with the reply
 * as raw text.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 上报用户对搜索结果商品的浏览行为
 */
public class ReportUserBehaviorApi extends BaseApi {
    /**
     * Held by reference, so changes the caller makes before the call is sent are included.
     */
    private Map<String, String> map;

    public ReportUserBehaviorApi(Map<String, String> map) {
        this.map = map;
        setMethod("ongoods/index/goods/collection");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getReportUserBehavior(map);
    }
}
