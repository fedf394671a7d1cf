/*
 * Fetches the home tips through homeUnitTips on utilities/member/tips, with no fields, and gives
 * BaseApi the same path through setMethod.
 */
package com.garbezo.xiaoba.life.payment.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * Description: 获取首页tips描述
 */
public class HomeUnitTipsApi extends BaseApi {

    public HomeUnitTipsApi() {
        setMethod("utilities/member/tips");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(LivingPaymentApiService.class).homeUnitTips();
    }
}
