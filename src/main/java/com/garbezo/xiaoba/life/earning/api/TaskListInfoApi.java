/*
 * Request object for the task list: getObservable builds the EarningApiService proxy and calls
 * getTaskList, a GET with no parameters, returning the raw body as a String stream.
 */
package com.garbezo.xiaoba.life.earning.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class TaskListInfoApi extends BaseApi {
    public TaskListInfoApi() {
        setMethod("member/test/task/member/task/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(EarningApiService.class).getTaskList();
    }
}
