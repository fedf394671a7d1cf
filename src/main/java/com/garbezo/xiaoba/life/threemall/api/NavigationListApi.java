/*
 * Wraps the parameterless navigation list request; getObservable creates a ThreeMallApiService
 * proxy and returns getNavigationList.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class NavigationListApi extends BaseApi {
    public NavigationListApi() {
        setMethod("third-mall/member/navigation/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class)
                .getNavigationList();
    }
}
