/*
 * Fetches the remind setting list through getRemindSettingList on
 * utilities/member/remind/setting/list, with no fields, and records that path through setMethod.
 */
package com.garbezo.xiaoba.life.payment.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class RemindSettingListApi extends BaseApi {

    public RemindSettingListApi() {
        setMethod("utilities/member/remind/setting/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(LivingPaymentApiService.class).getRemindSettingList();
    }
}
