/*
 * Wraps the third-level navigation area request: the parameter map stored at construction is
 * handed unchanged to getNavigationThirdAreaList on each getObservable call.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class NavigationThirdAreaApi extends BaseApi {
    /**
     * Held by reference, not copied.
     */
    private Map<String, String> map;

    public NavigationThirdAreaApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-mall/member/navigation/third/area");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class)
                .getNavigationThirdAreaList(map);
    }
}
