/*
 * Parameterless request: the constructor only records the method string, and getObservable calls
 * ApiService.checkInPolicy on a Retrofit-built proxy.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class CheckInPolicyApi extends BaseApi {

    public CheckInPolicyApi() {
        setMethod("thirdad/index/advertising/insertScreen");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).checkInPolicy();
    }
}
