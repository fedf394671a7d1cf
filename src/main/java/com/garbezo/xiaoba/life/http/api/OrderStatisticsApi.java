/*
 * Fetches order statistics with a POST that sends no body and no parameters, and returns the raw
 * response.
 */
package com.garbezo.xiaoba.life.http.api;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class OrderStatisticsApi extends BaseApi {


    public OrderStatisticsApi() {
        this.setMethod("order/member/order/satistics");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CommonApiService.class).statisticsOrder();
    }
}
