/*
 * A parameterless BaseApi request whose getObservable posts to activity/index/ad/get-index through
 * getHomePageAddData, sending no form fields.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class HomepageAddApi extends BaseApi {

    public HomepageAddApi() {
        setMethod("activity/index/ad/get-index");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getHomePageAddData();
    }
}
