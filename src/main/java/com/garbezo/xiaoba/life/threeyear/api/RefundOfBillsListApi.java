/*
 * Hands its fixed method string to setMethod; getObservable sends the stored parameter map through
 * ThreeYearApiService.refundOfBillsListApi and returns the response body as a String Observable.
 */
package com.garbezo.xiaoba.life.threeyear.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class RefundOfBillsListApi extends BaseApi {

    private Map<String, String>    map;

    public RefundOfBillsListApi(Map<String, String> map) {
        this.map = map;
        setMethod("退还账单");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeYearApiService.class).refundOfBillsListApi(map);
    }
}
