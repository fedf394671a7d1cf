/*
 * Fetches the platform title list through platformList on utilities/member/nav/platform/list, with
 * no fields, and records the same path through setMethod.
 */
package com.garbezo.xiaoba.life.payment.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * Description: 缴费平台标题列表api
 */
public class PlatformListApi extends BaseApi {

    public PlatformListApi() {
        setMethod("utilities/member/nav/platform/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(LivingPaymentApiService.class).platformList();
    }
}
