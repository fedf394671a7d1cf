/*
 * Wraps a form-encoded POST for an order's logistics detail: the constructor keeps the caller's
 * parameter map, and getObservable later turns it into the request.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class LogisticsInfoApi1 extends BaseApi {
    private Map<String, String> map;
    public LogisticsInfoApi1(Map<String, String> map) {
        this.map = map;
        setMethod("onorder/member/order/logistics-detail");

    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // A new service proxy is built on each call, and the stored map's entries become the form
        // fields of the POST.
        MineApiService service = retrofit.create(MineApiService.class);
        return service.getLogisticsDetail(map);
    }
}
