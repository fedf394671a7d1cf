/*
 * Requests the micro-withdraw configuration. The constructor records the endpoint path, and
 * getObservable returns the matching AssetsApiService call as a string Observable.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class XBMicroWithdrawConfigApi extends BaseApi {

    public XBMicroWithdrawConfigApi() {
        setMethod("coin/member/appWithdraw/sbWithdrawConfig");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).xbMicroWithdrawConfig();
    }
}
