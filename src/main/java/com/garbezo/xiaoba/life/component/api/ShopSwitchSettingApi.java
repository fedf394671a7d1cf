/*
 * Queries the system config under the jingdong member path through getTbAndJdSwitch. The
 * constructor's object map is passed through unchanged, and both progress setters receive false.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ShopSwitchSettingApi extends BaseApi {

    private Map<String, Object> map;

    public ShopSwitchSettingApi(Map<String, Object> map) {
        this.map = map;
        setMethod("jingdong/member/querySystemConfig");
        setShowProgress(false);
        setUseProgressWrapStyle(false);
    }

    @Override
    public Observable<String> getObservable(final Retrofit retrofit) {
        return retrofit.create(ApiService.class).getTbAndJdSwitch(map);
    }
}
