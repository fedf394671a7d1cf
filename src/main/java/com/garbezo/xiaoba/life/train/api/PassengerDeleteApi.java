/*
 * Sends the caller's map as form fields to third-train/member/passenger/delete through
 * TrainApiService.
 */
package com.garbezo.xiaoba.life.train.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

//删除乘车人api
public class PassengerDeleteApi extends BaseApi{

    /**
     * 参数
     * @param map
     */
    private Map<String,String> map;
    public PassengerDeleteApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-train/member/passenger/delete");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TrainApiService.class)
                .passengerDelete(map);
    }
}
