/*
 * Builds a request with no parameters: the constructor sets the info path, and getObservable
 * creates the service proxy from the given Retrofit and calls yljPlanInfo.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class YljPlanInfoApi extends BaseApi {

    public YljPlanInfoApi() {
        setMethod("member/member/palace/info");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).yljPlanInfo();
    }
}
