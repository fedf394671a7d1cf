/*
 * Fetches the home navigation list through getHomeNavList on utilities/member/nav/list, sending no
 * fields, and records that path through setMethod.
 */
package com.garbezo.xiaoba.life.payment.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * Description: 获取首页的导航列表api
 */
public class HomeNavListApi extends BaseApi {

    public HomeNavListApi() {
        setMethod("utilities/member/nav/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(LivingPaymentApiService.class).getHomeNavList();
    }
}
