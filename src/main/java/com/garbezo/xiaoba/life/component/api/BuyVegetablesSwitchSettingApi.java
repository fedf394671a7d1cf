/*
 * Reads the grocery-buying switch by posting the caller's map as form fields to
 * local-life/index/onOff, the endpoint ApiService.getTakeOutSwitch also posts to but without
 * fields; progress is shown in the wrapped style.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 购菜开关配置
 */

public class BuyVegetablesSwitchSettingApi extends BaseApi {

    private Map<String, String> map;

    public BuyVegetablesSwitchSettingApi(Map<String, String> map) {
        this.map = map;
        this.setMethod("local-life/index/onOff");
        this.setShowProgress(true);
        this.setUseProgressWrapStyle(true);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {

        return retrofit.create(ApiService.class).getBuyVegetablesSwitch(map);
    }
}
