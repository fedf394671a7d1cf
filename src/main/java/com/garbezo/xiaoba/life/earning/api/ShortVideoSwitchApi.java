/*
 * Request object for the short-video switch: getObservable builds the EarningApiService proxy and
 * sends a POST with no parameters, returning the raw body as a String stream.
 */
package com.garbezo.xiaoba.life.earning.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class ShortVideoSwitchApi extends BaseApi {
    public ShortVideoSwitchApi() {
        setMethod("thirdad/member/short/video/config");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(EarningApiService.class).shortVideoSwitch();
    }
}
