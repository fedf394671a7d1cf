/*
 * Deletes a unit by posting the stored map as form fields to utilities/member/unit/del through
 * deleteUnit, the same path set through setMethod.
 */
package com.garbezo.xiaoba.life.payment.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class DeleteUnitApi extends BaseApi {

    private Map<String, String> map;

    public DeleteUnitApi(Map<String, String> map) {
        this.map = map;
        setMethod("utilities/member/unit/del");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(LivingPaymentApiService.class).deleteUnit(map);
    }

}
