/*
 * Sets the order-detail path; getObservable then creates ThreeYearApiService from the supplied
 * Retrofit and calls refundOfBillsListDetailApi with the parameter map stored by the constructor.
 */
package com.garbezo.xiaoba.life.threeyear.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class RefundOfBillsDetailListApi extends BaseApi {

    private Map<String, String>    map;

    public RefundOfBillsDetailListApi(Map<String, String> map) {
        this.map = map;
        setMethod("/onorder/member/order/order-detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeYearApiService.class).refundOfBillsListDetailApi(map);
    }
}
