/*
 * Wraps the parameterless activity list request: the constructor sets the activity list path, and
 * getObservable returns getHomeActivityList from ThreeMallApiService.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class HomeActivityGoodsListApi extends BaseApi {
    public HomeActivityGoodsListApi() {
        setMethod("third-mall/member/activity/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class)
                .getHomeActivityList();
    }
}
