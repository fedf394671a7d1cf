/*
 * Request for the get-famous-list endpoint: keeps the caller's map by reference and registers the
 * path, and getObservable forwards the map to HomeApiService.getHandpickList, so entries set
 * before that call are sent.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class HandpickListApi extends BaseApi {
    private Map<String, String> map;

    public HandpickListApi(Map<String, String> map) {
        this.map = map;
        setMethod("activity/index/activity/get-famous-list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getHandpickList(map);
    }
}
