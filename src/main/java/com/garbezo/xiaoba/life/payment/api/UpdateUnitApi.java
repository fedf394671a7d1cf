/*
 * Updates a unit by posting the map as form fields to utilities/member/unit/update through
 * updateUnit, the same path recorded through setMethod.
 */
package com.garbezo.xiaoba.life.payment.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class UpdateUnitApi extends BaseApi {

    private Map<String, String> map;

    public UpdateUnitApi(Map<String, String> map) {
        this.map = map;
        setMethod("utilities/member/unit/update");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(LivingPaymentApiService.class).updateUnit(map);
    }
}
