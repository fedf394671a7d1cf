/*
 * Loads the ticket home-page settings with a POST that has no body; the constructor records the
 * path through setMethod, and getObservable returns indexSetting() from a new proxy.
 */
package com.garbezo.xiaoba.life.attractionstickets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * @描述 获取景点门票首页配置信息
 */
public class IndexSettingApi extends BaseApi {

    public IndexSettingApi() {
        setMethod("third-tickets/index/setting");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AttractionsTicketsApiService.class).indexSetting();
    }
}
