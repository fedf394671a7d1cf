/*
 * Submits a position report: the constructor sets the greet report path and keeps the
 * Object-valued map, which getObservable forwards to positionReport on the Retrofit-created
 * ApiService.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class PositionReportApi extends BaseApi {

    private Map<String, Object> map;

    public PositionReportApi(Map<String, Object> map) {
        super();
        setMethod("life-moments/member/greet/report");
        this.map = map;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).positionReport(map);
    }
}
