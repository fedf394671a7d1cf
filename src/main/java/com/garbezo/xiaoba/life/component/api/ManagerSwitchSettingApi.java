/*
 * Asks whether the member is a manager; the constructor sets only the path, and getObservable
 * calls getManagerSwitch on the ApiService with no parameters.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class ManagerSwitchSettingApi extends BaseApi {

    public ManagerSwitchSettingApi() {
        setMethod("member/member/manager/is/manager");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getManagerSwitch();
    }
}
