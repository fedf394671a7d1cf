/*
 * Fetches the car payment popup status with a GET that takes no parameters. The BaseApi default
 * progress setting applies.
 */
package com.garbezo.xiaoba.life.http.api;

import io.reactivex.Observable;

import retrofit2.Retrofit;

//我的银联支付
public class MyCarPayApi extends BaseApi {


    public MyCarPayApi() {
        this.setMethod("car-v2/member/newcar/popup");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CommonApiService.class).getCarPayStatus();
    }
}
