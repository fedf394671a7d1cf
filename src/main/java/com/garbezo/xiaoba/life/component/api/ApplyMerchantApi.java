/*
 * Submits a merchant application: the caller's params become form fields for
 * ApiService.getApplyMerchant, and construction turns on the progress display in its wrapped
 * style.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 申请商家接口
 */

public class ApplyMerchantApi extends BaseApi {

    private Map<String, Object> params;

    public ApplyMerchantApi(Map<String, Object> params) {
        this.params = params;
        this.setShowProgress(true);
        this.setUseProgressWrapStyle(true);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getApplyMerchant(params);
    }
}
