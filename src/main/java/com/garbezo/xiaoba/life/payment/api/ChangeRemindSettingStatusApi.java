/*
 * Switches a remind setting: getObservable posts the map as form fields to
 * utilities/member/remind/setting/status through changeRemindSettingStatus, the same path recorded
 * through setMethod.
 */
package com.garbezo.xiaoba.life.payment.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ChangeRemindSettingStatusApi extends BaseApi {

    private Map<String, String> map;

    public ChangeRemindSettingStatusApi(Map<String, String> map) {
        this.map = map;
        setMethod("utilities/member/remind/setting/status");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(LivingPaymentApiService.class).changeRemindSettingStatus(map);
    }
}
