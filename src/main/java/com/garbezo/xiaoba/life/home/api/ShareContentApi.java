/*
 * Requests with no parameters. The constructor only sets the endpoint path, and getObservable
 * calls getShareContent on a service built from the given Retrofit.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * 获取分享文案
 */
public class ShareContentApi extends BaseApi {

    public ShareContentApi() {
        setMethod("ongoods/index/config/sharing-copy/get");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getShareContent();
    }
}
