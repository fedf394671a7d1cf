/*
 * Fetches the manage list through getManageList on utilities/member/unit/manage/list, with no
 * fields, and records that same path through setMethod.
 */
package com.garbezo.xiaoba.life.payment.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * Description: 获取首页的管理列表api
 */
public class ManageListApi extends BaseApi {

    public ManageListApi() {
        setMethod("utilities/member/unit/manage/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(LivingPaymentApiService.class).getManageList();
    }
}
