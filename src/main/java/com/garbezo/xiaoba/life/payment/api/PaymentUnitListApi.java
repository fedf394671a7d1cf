/*
 * Checks units by posting the map as form fields to utilities/member/unit/query through
 * paymentUnitList, the same path recorded through setMethod in the constructor.
 */
package com.garbezo.xiaoba.life.payment.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class PaymentUnitListApi extends BaseApi {

    private Map<String, String> map;

    public PaymentUnitListApi(Map<String, String> map) {
        this.map = map;
        setMethod("utilities/member/unit/query");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(LivingPaymentApiService.class).paymentUnitList(map);
    }
}
