/*
 * Request for the recharge-center navigation list, built through RcApiService.
 */
package com.garbezo.xiaoba.life.rechargecenter.api;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 *  获取充值中心首页菜单列表
 */
public class RcMainApi extends BaseRcApi {

    public RcMainApi() {
        // BaseRcApi's constructor has already turned the progress indicator on, so this turns it
        // back off for this request.
        setShowProgress(false);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(RcApiService.class).getNavigation();
    }
}
