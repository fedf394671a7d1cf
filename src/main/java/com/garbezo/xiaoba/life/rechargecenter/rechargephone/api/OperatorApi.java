/*
 * Looks up operator information for a phone number in a given module. The request is built lazily
 * in getObservable from the values stored by the constructor.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargephone.api;

import com.garbezo.xiaoba.life.rechargecenter.api.BaseRcApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class OperatorApi extends BaseRcApi {

    private String phone;
    private String module;

    public OperatorApi(String phone, String module) {
        // The base class's progress flag is set to false for this request only.
        setShowProgress(false);

        this.phone = phone;
        this.module = module;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getOperator(phone, module);
    }
}
