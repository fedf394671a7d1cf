/*
 * Wraps the share-goods task endpoint as a BaseApi request with the progress indicator turned off.
 * The constructor stores the path and map, and getObservable sends the map as form fields.
 */
package com.garbezo.xiaoba.life.integral.api;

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
        return retrofit.create(IntegralApiService.class).shareTask(params);
    }
}
