/*
 * Sends a payment reminder for an order by its int id through ApiService.payNotice, with the
 * progress flag off.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api;

import com.garbezo.xiaoba.life.rechargecenter.api.BaseRcApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * Describe:支付提醒
 */

public class OrderPayNoticeApi extends BaseRcApi {

    private int id;

    public OrderPayNoticeApi(int id) {
        setMethod("oil/member/order/pay/notice");
        setShowProgress(false);
        this.id = id;
    }

    /**
     * Each call creates the service and a new Observable. Nothing is sent until that Observable is
     * subscribed.
     */
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).payNotice(id);
    }
}
