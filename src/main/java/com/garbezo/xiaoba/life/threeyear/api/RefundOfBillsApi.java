/*
 * Requests refund bills from the order service: the constructor fixes the path, and getObservable
 * delegates to ThreeYearApiService.refundOfBillsApi with the caller's map of string parameters.
 */
package com.garbezo.xiaoba.life.threeyear.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class RefundOfBillsApi extends BaseApi {

    private Map<String, String>    map;

    public RefundOfBillsApi(Map<String, String> map) {
        this.map = map;
        setMethod("/onorder/member/order/refund-of-bills");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeYearApiService.class).refundOfBillsApi(map);
    }
}
