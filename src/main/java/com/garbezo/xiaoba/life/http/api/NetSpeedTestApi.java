/*
 * Issues a GET with no parameters to an absolute address rather than a path under the base URL,
 * and returns the body as a string.
 */
package com.garbezo.xiaoba.life.http.api;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class NetSpeedTestApi extends BaseApi {

    public NetSpeedTestApi() {
        // Unlike the other wrappers, setMethod gets a full address here, matching the GET
        // annotation.
        this.setMethod("https://cip.cc");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CommonApiService.class).getNetSpeedTest();
    }
}
