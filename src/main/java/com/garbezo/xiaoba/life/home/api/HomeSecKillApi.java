/*
 * A parameterless request that calls getHomeSecKillData, which posts to the get-index-v2 path
 * rather than the get-index path used by HomepageAddApi.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class HomeSecKillApi extends BaseApi {

    public HomeSecKillApi() {


        setMethod("activity/index/ad/get-index-v2");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getHomeSecKillData();
    }


}
