/*
 * Fetches the list of agreement cards from the ysepay credit path. It takes no parameters and
 * returns the AssetsApiService response as a string Observable.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class YseBindsApi extends BaseApi {

    public YseBindsApi() {
        setMethod("member/member/ysepay/credit/agreement/card/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).yseBinds();
    }
}
