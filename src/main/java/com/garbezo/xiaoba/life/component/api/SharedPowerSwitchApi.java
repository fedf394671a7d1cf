/*
 * Reads the shared-power system config switch through the parameterless getSharedPowerSwitch. The
 * constructor sets the config path and passes true to both progress setters.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class SharedPowerSwitchApi extends BaseApi {
    public SharedPowerSwitchApi() {
        setMethod("shared-power/index/system/config");
        setShowProgress(true);
        setUseProgressWrapStyle(true);
    }

    @Override
    public Observable<String> getObservable(final Retrofit retrofit) {
        return retrofit.create(ApiService.class).getSharedPowerSwitch();
    }
}
