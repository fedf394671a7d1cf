/*
 * Fetches the take-out on/off switch under the local-life path. getTakeOutSwitch takes no
 * arguments, and both progress setters are passed true.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class TakeOutSwitchSettingApi extends BaseApi {
    public TakeOutSwitchSettingApi() {
        setMethod("local-life/index/onOff");
        setShowProgress(true);
        setUseProgressWrapStyle(true);
    }

    @Override
    public Observable<String> getObservable(final Retrofit retrofit) {
        return retrofit.create(ApiService.class).getTakeOutSwitch();
    }
}
