/*
 * Confirms payment of an order. The caller's map is posted as form fields to
 * order/member/order/pay, the path is recorded with setMethod, and BaseApi's wrapped-style
 * progress indicator is turned on for the request.
 */
package com.garbezo.xiaoba.life.pay.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 确认订单支付
 */

public class VerifyOrderApi extends BaseApi {

    private Map<String, String> map;

    public VerifyOrderApi(Map<String, String> params) {
        this.map = params;
        setUseProgressWrapStyle(true);
        setShowProgress(true);
        setMethod("order/member/order/pay");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(PayApiService.class)
                .VerifyOrder(map);
    }
}
