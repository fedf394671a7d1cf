/*
 * Fetches credits order statistics with a POST that takes no parameters, and passes the response
 * body on unparsed.
 */
package com.garbezo.xiaoba.life.http.api;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class OrderIntefraStatisticsApi extends BaseApi {


    public OrderIntefraStatisticsApi() {
        this.setMethod("onorder/member/credits/order/statistics");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CommonApiService.class).integraStatiSticsOrder();
    }
}
