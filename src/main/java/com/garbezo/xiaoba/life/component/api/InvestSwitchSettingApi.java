/*
 * Reads the global investment configuration with setShowProgress and setUseProgressWrapStyle both
 * passed false; getObservable calls getInvestSwitch on the ApiService with no parameters.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class InvestSwitchSettingApi extends BaseApi {

    public InvestSwitchSettingApi() {
        setMethod("investment/index/config/global");
        setShowProgress(false);
        setUseProgressWrapStyle(false);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getInvestSwitch();
    }
}
