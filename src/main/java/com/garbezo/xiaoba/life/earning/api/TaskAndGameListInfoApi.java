/*
 * Request object for the combined task and game list: getObservable builds the EarningApiService
 * proxy and sends a GET with no parameters, returning the raw body as a String.
 */
package com.garbezo.xiaoba.life.earning.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class TaskAndGameListInfoApi extends BaseApi {
    public TaskAndGameListInfoApi() {
        setMethod("task/member/task/new/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(EarningApiService.class).taskAndGameList();
    }
}
