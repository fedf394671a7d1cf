/*
 * Asks for the taxi on/off state through taxisOnOff, which takes no parameters. The constructor
 * passes true to both progress setters and sets no path.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class TakeTaxiApi extends BaseApi {

    public TakeTaxiApi() {
        setShowProgress(true);
        setUseProgressWrapStyle(true);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).taxisOnOff();
    }
}
