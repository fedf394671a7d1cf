/*
 * Request object for share-task details: it turns on the base class's progress flag, and
 * getObservable posts the stored field map through getShareList. The caller's map itself is
 * stored, so later edits before that call are sent.
 */
package com.garbezo.xiaoba.life.earning.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ShareListInfoApi extends BaseApi {
    private Map<String, String> params;

    public ShareListInfoApi(Map<String, String> params) {
        setMethod("task/index/task/detail");
        this.params = params;
        setShowProgress(true);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(EarningApiService.class).getShareList(params);
    }
}
