/*
 * Sends the caller's map as form fields to third-train/member/passenger/update and returns the
 * reply as an Observable of String.
 */
package com.garbezo.xiaoba.life.train.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

//乘车人信息修改
public class UpdatePassengerMessageApi extends BaseApi{

    /**
     * 参数
     * @param map
     */
    private Map<String,String> map;
    public UpdatePassengerMessageApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-train/member/passenger/update");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TrainApiService.class)
                .updatePassengerMessage(map);
    }
}
