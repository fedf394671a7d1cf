/*
 * Fetches data through ApiService.getDefaultAddress with no arguments, asking for a wrapped
 * progress indicator while the call runs.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class DefaultAddressApi extends BaseApi {

    public DefaultAddressApi() {
        setShowProgress(true);
        setUseProgressWrapStyle(true);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getDefaultAddress();
    }
}
