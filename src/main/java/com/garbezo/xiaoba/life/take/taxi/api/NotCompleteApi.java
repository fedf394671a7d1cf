/*
 * Fetches the member's unfinished orders: getObservable posts with no fields to
 * taxis/member/order/not/complete via TakeTaxiService, the path also given to setMethod.
 */
package com.garbezo.xiaoba.life.take.taxi.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

//获取未完成订单
public class NotCompleteApi extends BaseApi {
    public NotCompleteApi() {
        super();
        setMethod("taxis/member/order/not/complete");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TakeTaxiService.class).notComplete();
    }

}
