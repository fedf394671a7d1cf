/*
 * Confirms the micro-shop identity status with no parameters; the constructor sets the path and
 * turns both progress options on, and getObservable calls getMicroMerchantStatus on the
 * ApiService.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class MicroMerchantStatusApi extends BaseApi {

    public MicroMerchantStatusApi() {
        super();
        setMethod("microshop/member/identity/confirm");
        setShowProgress(true);
        setUseProgressWrapStyle(true);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getMicroMerchantStatus();
    }
}
