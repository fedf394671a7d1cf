/*
 * Request object for sharing goods: it turns the base class's progress flag off, and getObservable
 * posts the stored map through shareTask. Object values are turned into strings by Retrofit when
 * the form is encoded.
 */
package com.garbezo.xiaoba.life.earning.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ShareTaskInfoApi extends BaseApi {
    private Map<String, Object> params;

    public ShareTaskInfoApi(Map<String, Object> params) {
        setMethod("task/member/task/share-goods");
        this.params = params;
        setShowProgress(false);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(EarningApiService.class).shareTask(params);
    }
}
