/*
 * Requests a page of logistics records: the caller's form map is kept, the method path is set to
 * the logistics list endpoint, and getObservable posts the map through MessageApiService.
 */
package com.garbezo.xiaoba.life.message.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class LogisticsListApi extends BaseMessageApi {
    private Map<String, String> map;

    public LogisticsListApi(Map<String, String> map) {
        this.map = map;
        setMethod("onorder/member/order/logistics-list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MessageApiService.class).getLogisticsList(map);
    }
}
