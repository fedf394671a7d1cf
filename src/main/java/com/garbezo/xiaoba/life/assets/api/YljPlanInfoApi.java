/*
 * Fetches plan info from the member palace info path with no parameters, and exposes the
 * AssetsApiService response as a string Observable.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class YljPlanInfoApi extends BaseApi {

    public YljPlanInfoApi() {
        setMethod("member/member/palace/info");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).yljPlanInfo();
    }
}
