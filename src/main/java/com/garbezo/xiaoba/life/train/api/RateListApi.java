/*
 * Requests third-train/member/get/rate with no parameters.
 */
package com.garbezo.xiaoba.life.train.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

//佣金表
public class RateListApi extends BaseApi{

    public RateListApi() {
        setMethod("third-train/member/get/rate");
    }

    /**
     * Creates the TrainApiService proxy from the supplied Retrofit and returns its getRateList
     * call.
     */
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TrainApiService.class)
                .getRateList();
    }
}
