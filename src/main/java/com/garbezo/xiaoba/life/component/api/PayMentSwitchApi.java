/*
 * Reads the utilities payment on/off switch with no parameters; the constructor sets the path and
 * enables both progress options, and getObservable calls getPayMentSwitch.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class PayMentSwitchApi extends BaseApi {
    public PayMentSwitchApi() {
        setMethod("utilities/index/onOff");
        setShowProgress(true);
        setUseProgressWrapStyle(true);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getPayMentSwitch();
    }
}
