/*
 * Fetches group buying order status counts with a GET that takes no parameters. The subscriber
 * parses the returned string.
 */
package com.garbezo.xiaoba.life.http.api;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class OrderPinTuanStatisticsApi extends BaseApi {


    public OrderPinTuanStatisticsApi() {
        this.setMethod("onorder/member/group/buying/status/number");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CommonApiService.class).pintuanStatiSticsOrder();
    }
}
