/*
 * Requests a check token: getObservable posts with no fields to taxis/member/check/getToken via
 * TakeTaxiService, the same path given to setMethod.
 */
package com.garbezo.xiaoba.life.take.taxi.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

//人脸识别
public class CheckTokenApi  extends BaseApi {

    public CheckTokenApi() {
        super();
        setMethod("taxis/member/check/getToken");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TakeTaxiService.class).getCheckToken();
    }

}
