/*
 * The only wrapper here with an Object-valued map. getReportChoose posts it as form fields, and
 * Retrofit turns each value into text through its string converter, by default toString.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ReportChooseApi extends BaseApi {

    private Map<String, Object> map;

    public ReportChooseApi(Map<String, Object> map) {
        this.map = map;
        setMethod("ongoods/index/goods/suggestion");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getReportChoose(map);
    }
}
