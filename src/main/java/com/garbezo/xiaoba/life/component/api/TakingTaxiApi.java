/*
 * Requests taxi data through getCaoTakingTaxi with no parameters. setShowProgress is passed false
 * while setUseProgressWrapStyle is passed true, and no path is set.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class TakingTaxiApi extends BaseApi {

    public TakingTaxiApi() {
        setShowProgress(false);
        setUseProgressWrapStyle(true);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getCaoTakingTaxi();
    }
}
