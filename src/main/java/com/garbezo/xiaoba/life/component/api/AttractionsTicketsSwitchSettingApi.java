/*
 * Fetches the scenic-ticket switch with a bodiless POST, recording its path on BaseApi and turning
 * on the wrapped progress display before any request is made.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * 景区门票开关配置
 */

public class AttractionsTicketsSwitchSettingApi extends BaseApi {

    public AttractionsTicketsSwitchSettingApi() {
        this.setMethod("third-tickets/index/onOff");
        this.setShowProgress(true);
        this.setUseProgressWrapStyle(true);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {

        return retrofit.create(ApiService.class).getAttractionsTicketsSwitch();
    }
}
