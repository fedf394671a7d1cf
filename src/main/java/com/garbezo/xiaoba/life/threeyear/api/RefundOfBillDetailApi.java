/*
 * Loads the detail of one refund bill; getObservable sends the map given at construction, without
 * copying or checking it, to ThreeYearApiService.refundOfBillsDetailApi on the Retrofit instance
 * it receives.
 */
package com.garbezo.xiaoba.life.threeyear.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class RefundOfBillDetailApi extends BaseApi {

    private Map<String, String>    map;

    public RefundOfBillDetailApi(Map<String, String> map) {
        this.map = map;
        setMethod("/onorder/member/order/refund-detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeYearApiService.class).refundOfBillsDetailApi(map);
    }
}
