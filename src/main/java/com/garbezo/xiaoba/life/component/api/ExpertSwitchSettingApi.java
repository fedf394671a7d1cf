/*
 * Queries ApiService.getExpertSwitch with no arguments.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class ExpertSwitchSettingApi extends BaseApi {
    public ExpertSwitchSettingApi() {
        setMethod("member/member/talent/is/talent");
        // Both progress setters receive false, so this call asks for no indicator of either kind,
        // whatever BaseApi would otherwise default to.
        setShowProgress(false);
        setUseProgressWrapStyle(false);
    }
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getExpertSwitch();
    }
}
