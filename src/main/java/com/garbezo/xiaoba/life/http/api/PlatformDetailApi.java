/*
 * Fetches a cms copy detail with a GET whose query parameters come from the caller's map, and
 * returns the body as a string.
 */
package com.garbezo.xiaoba.life.http.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class PlatformDetailApi extends BaseApi {

    private Map<String, String> map;

    public PlatformDetailApi(Map<String, String> map) {
        this.map = map;
        this.setMethod("cms/index/copy/detail");
    }



    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CommonApiService.class).getAboutPlatform(map);
    }
}
