/*
 * Requests the appeal types for an order. getObservable posts the caller's params map as form
 * fields, and BaseSharedApi supplies the loading dialog settings.
 */
package com.garbezo.xiaoba.life.sharedpower.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 申诉方式
 */

public class AppealWayApi extends BaseSharedApi {

    private Map<String, Object> params;

    public AppealWayApi(Map<String, Object> params) {
        this.params = params;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(SharedApiService.class).getAppealType(params);
    }
}
