/*
 * Stores the caller's map with the path "cms/member/feedback/resolved" and sends it through
 * MineApiService.doResolved when getObservable receives a Retrofit instance.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class DoResolvedApi extends BaseApi {
    /**
     * Same map object the caller passed, read at call time.
     */
    private Map<String, String> map;

    public DoResolvedApi(Map<String, String> map) {
        this.map = map;
        setMethod("cms/member/feedback/resolved");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).doResolved(map);
    }

}
