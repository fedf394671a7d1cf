/*
 * Requests third-train/index/get/city with no parameters.
 */
package com.garbezo.xiaoba.life.train.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

//城市集合
public class CityListApi extends BaseApi{

    public CityListApi() {
        setMethod("third-train/index/get/city");
    }

    /**
     * Creates the TrainApiService proxy from the supplied Retrofit and returns its cityList call.
     */
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TrainApiService.class)
                .cityList();
    }
}
