/*
 * Reports a paid order to the pay check endpoint with the progress flag off. It shares its path
 * with OrderMoneyCheckApi.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargephone.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class PaySuccessNoticeApi extends BaseApi {

    private int orderId;

    public PaySuccessNoticeApi(int orderId) {
        setShowProgress(false);
        this.orderId = orderId;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).paySuccessNotice(orderId);
    }

}
