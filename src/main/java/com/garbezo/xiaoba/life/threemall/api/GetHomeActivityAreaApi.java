/*
 * Wraps the home activity-area request: the constructor registers the prefecture-list path and
 * keeps the parameter map, which getObservable forwards to getHomeActivityArea.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GetHomeActivityAreaApi extends BaseApi {
    /**
     * Held by reference, not copied.
     */
    private Map<String, String> map;

    public GetHomeActivityAreaApi(Map<String, String> map) {
        setMethod("third-mall/member/new/prefecture/list");
        this.map = map;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class)
                .getHomeActivityArea(map);
    }
}
