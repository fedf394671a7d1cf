/*
 * Requests third-train/member/passenger/list with no parameters.
 */
package com.garbezo.xiaoba.life.train.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

//乘车人信息集合
public class QueryPassengerListApi extends BaseApi{

    public QueryPassengerListApi() {
        setMethod("third-train/member/passenger/list");
    }

    /**
     * Builds the TrainApiService proxy from the supplied Retrofit and returns its
     * queryPassengerList call.
     */
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TrainApiService.class)
                .queryPassengerList();
    }
}
