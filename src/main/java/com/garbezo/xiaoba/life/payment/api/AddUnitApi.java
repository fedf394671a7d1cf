/*
 * Wraps the add-unit request: getObservable posts the stored map as form fields to
 * utilities/member/add/unit through addUnit, and BaseApi receives the same path through setMethod.
 */
package com.garbezo.xiaoba.life.payment.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Description: 添加户号api
 */
public class AddUnitApi extends BaseApi {

    private Map<String, String> map;

    public AddUnitApi(Map<String, String> map) {
        this.map = map;
        setMethod("utilities/member/add/unit");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(LivingPaymentApiService.class).addUnit(map);
    }
}
