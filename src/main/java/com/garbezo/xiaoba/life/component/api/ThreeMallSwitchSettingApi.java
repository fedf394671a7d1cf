/*
 * Fetches the third-mall on/off switch by forwarding a string-to-string map to getThreeMallSwitch.
 * The constructor sets the path and passes true to both progress setters before any request is
 * built.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ThreeMallSwitchSettingApi extends BaseApi {

    private Map<String, String> map;

    public ThreeMallSwitchSettingApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-mall/index/onOff");
        setShowProgress(true);
        setUseProgressWrapStyle(true);
    }

    @Override
    public Observable<String> getObservable(final Retrofit retrofit) {
        return retrofit.create(ApiService.class).getThreeMallSwitch(map);
    }
}
