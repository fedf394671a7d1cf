/*
 * Fetches the ysepay credit agreement binding info with a GET that takes no parameters, returning
 * the body as a string.
 */
package com.garbezo.xiaoba.life.http.api;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class YSEBindingStateApi extends BaseApi {

    public YSEBindingStateApi() {
        this.setMethod("member/member/ysepay/credit/agreement/info");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CommonApiService.class).getYSEBindingState();
    }
}
