/*
 * Requests a refund by posting the stored map as form fields to utilities/staff/refund through
 * staffRefund, the same path handed to setMethod.
 */
package com.garbezo.xiaoba.life.payment.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class StaffRefundApi extends BaseApi {

    private Map<String, String> map;

    public StaffRefundApi(Map<String, String> map) {
        this.map = map;
        setMethod("utilities/staff/refund");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(LivingPaymentApiService.class).staffRefund(map);
    }
}
