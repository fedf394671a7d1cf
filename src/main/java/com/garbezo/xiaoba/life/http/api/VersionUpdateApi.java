/*
 * Checks for an app update by posting the caller's map as form fields. The progress display keeps
 * the BaseApi default.
 */
package com.garbezo.xiaoba.life.http.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class VersionUpdateApi extends BaseApi {


    private Map<String, String> map;

    public VersionUpdateApi(Map<String, String> map) {
        this.map = map;
        this.setMethod("platformsys/index/app/check/update");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CommonApiService.class).versionUpdate(map);
    }
}
