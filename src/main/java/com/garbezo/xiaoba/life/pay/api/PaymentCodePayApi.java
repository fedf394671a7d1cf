/*
 * Pays with a payment code. The caller's map is posted as form fields to
 * payment-code/member/order/pay, and the request is set up to show BaseApi's progress indicator.
 */
package com.garbezo.xiaoba.life.pay.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 *付款码支付
 */

public class PaymentCodePayApi extends BaseApi {
    private final Map<String, Object> map;
    public PaymentCodePayApi(Map<String, Object> params) {
        this.map = params;
        // Turns on the progress display, with the wrapped progress style, before the request runs.
        setShowProgress(true);
        setUseProgressWrapStyle(true);
        setMethod("payment-code/member/order/pay");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(PayApiService.class)
                .getPaymentCodePay(map);
    }
}
