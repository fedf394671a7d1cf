/*
 * Requests third-train/member/passenger/get with no parameters.
 */
package com.garbezo.xiaoba.life.train.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

//乘车人信息同步
public class SynchronousPassengerApi extends BaseApi{

    public SynchronousPassengerApi() {
        setMethod("third-train/member/passenger/get");
    }

    /**
     * Builds the TrainApiService proxy from the supplied Retrofit and returns its
     * synchronousPassenger call as an Observable of String.
     */
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TrainApiService.class)
                .synchronousPassenger();
    }
}
