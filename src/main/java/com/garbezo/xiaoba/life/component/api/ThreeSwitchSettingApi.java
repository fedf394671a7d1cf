/*
 * Reads a switch through getThreeSwitch by handing over the object map stored by the constructor.
 * Both progress setters are passed false, and the value given to setMethod is kept as it stands.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ThreeSwitchSettingApi extends BaseApi {

    private Map<String, Object> map;

    public ThreeSwitchSettingApi(Map<String, Object> map) {
        this.map = map;
        setMethod("三方管控");
        setShowProgress(false);
        setUseProgressWrapStyle(false);
    }

    @Override
    public Observable<String> getObservable(final Retrofit retrofit) {
        return retrofit.create(ApiService.class).getThreeSwitch(map);
    }
}
