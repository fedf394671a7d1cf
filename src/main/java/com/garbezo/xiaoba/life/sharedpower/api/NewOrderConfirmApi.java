/*
 * Confirms a newly generated charging order by posting the params map as form fields to the
 * credits-confirm endpoint. The class extends BaseApi directly and sets no progress flag.
 */
package com.garbezo.xiaoba.life.sharedpower.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 生成订单确认
 */

public class NewOrderConfirmApi extends BaseApi {

    private Map<String, Object> params;

    public NewOrderConfirmApi(Map<String, Object> params) {
        this.params = params;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(SharedApiService.class).getNewOrderConfirm(params);
    }
}
