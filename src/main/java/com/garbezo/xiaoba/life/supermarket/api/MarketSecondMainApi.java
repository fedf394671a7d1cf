/*
 * Builds the request for the second-level home data. Progress display and its wrap style are
 * always on, and getObservable sends the stored map through getTwoMainData.
 */
package com.garbezo.xiaoba.life.supermarket.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 二级首页数据
 */
public class MarketSecondMainApi extends BaseApi {
    private Map<String, Object> map;

    public MarketSecondMainApi(Map<String, Object> map) {
        setMethod("activity/index/ad/get-self-second-index");
        setShowProgress(true);
        setUseProgressWrapStyle(true);
        this.map = map;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MarketApiService.class).getTwoMainData(map);
    }
}
