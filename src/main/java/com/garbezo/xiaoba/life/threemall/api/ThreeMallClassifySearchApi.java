/*
 * Describes a third-party goods search by category. The caller's map becomes the form body of
 * classify/search, sent through ThreeMallApiService.getClassifySearch from getObservable, and the
 * path given to setMethod matches that endpoint.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ThreeMallClassifySearchApi extends BaseApi {
    private Map<String, String> map;

    public ThreeMallClassifySearchApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-mall/member/classify/search");
    }
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class).getClassifySearch(map);
    }
}
