/*
 * Fetches the home unit list through homeUnitList on utilities/member/unit/list, with no fields,
 * and records that same path through setMethod.
 */
package com.garbezo.xiaoba.life.payment.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * Description: 获取首页的户号api
 */
public class HomeUnitListApi extends BaseApi {

    public HomeUnitListApi() {
        setMethod("utilities/member/unit/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(LivingPaymentApiService.class).homeUnitList();
    }
}
