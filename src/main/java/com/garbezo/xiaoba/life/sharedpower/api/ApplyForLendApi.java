/*
 * Creates a charging order. getObservable posts the params map given to the constructor as form
 * fields to the order-create endpoint, and BaseSharedApi switches on the loading dialog.
 */
package com.garbezo.xiaoba.life.sharedpower.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 我要借出充电宝
 */

public class ApplyForLendApi extends BaseSharedApi {

    private Map<String, Object> params;

    public ApplyForLendApi(Map<String, Object> params) {
        this.params = params;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(SharedApiService.class).getApplyForStart(params);
    }
}
