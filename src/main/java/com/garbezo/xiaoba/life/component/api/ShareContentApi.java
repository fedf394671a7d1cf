/*
 * Requests share content with no parameters. The constructor only passes false to both progress
 * setters and gives no path to setMethod.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class ShareContentApi extends BaseApi {

    public ShareContentApi() {
        setShowProgress(false);
        setUseProgressWrapStyle(false);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // A fresh ApiService implementation is created from the supplied Retrofit every time this
        // runs.
        return retrofit.create(ApiService.class)
                .getShareContent();
    }
}
