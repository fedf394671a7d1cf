/*
 * Requests third-train/member/order/wait/travel with no parameters.
 */
package com.garbezo.xiaoba.life.train.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

//查询可出票订单
public class WaitingToTravelListApi extends BaseApi{

    public WaitingToTravelListApi() {
        setMethod("third-train/member/order/wait/travel");
    }

    /**
     * Builds the TrainApiService proxy from the supplied Retrofit and returns its
     * queryWaitingToTravelList call as an Observable of String.
     */
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TrainApiService.class)
                .queryWaitingToTravelList();
    }
}
