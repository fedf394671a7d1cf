/*
 * Requests the self-operated shop switch detail. The constructor stores the object map, sets the
 * path and passes false to both progress setters; getObservable then forwards the map to
 * getSelfOperatedShopSwitch.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class SelfSwitchSettingApi extends BaseApi {

    private Map<String, Object> map;

    public SelfSwitchSettingApi(Map<String, Object> map) {
        this.map = map;
        setMethod("onshop/index/self-shop/detail");
        setShowProgress(false);
        setUseProgressWrapStyle(false);
    }

    @Override
    public Observable<String> getObservable(final Retrofit retrofit) {
        return retrofit.create(ApiService.class).getSelfOperatedShopSwitch(map);
    }
}
