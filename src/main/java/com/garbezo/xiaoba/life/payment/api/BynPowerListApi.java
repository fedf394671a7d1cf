/*
 * Posts the stored map as form fields to utilities/member/power through bynPowerList, and gives
 * BaseApi the matching path through setMethod in the constructor.
 */
package com.garbezo.xiaoba.life.payment.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Description: 电力平台api
 */
public class BynPowerListApi extends BaseApi {

    private Map<String,String> map;

    public BynPowerListApi(Map<String,String> map) {
        this.map=map;
        setMethod("utilities/member/power");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(LivingPaymentApiService.class).bynPowerList(map);
    }
}
