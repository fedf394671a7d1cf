/*
 * Requests the city list with no form fields, calling cityList on taxis/index/taxis/city/list, the
 * path also handed to setMethod.
 */
package com.garbezo.xiaoba.life.payment.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class CityListApi extends BaseApi {

    public CityListApi() {
        setMethod("taxis/index/taxis/city/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(LivingPaymentApiService.class).cityList();
    }
}
