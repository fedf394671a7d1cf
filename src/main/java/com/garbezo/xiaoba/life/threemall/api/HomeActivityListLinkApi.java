/*
 * Wraps the topic activity link request: the parameter map kept at construction is forwarded to
 * getHomeActivityGoodsList on a fresh ThreeMallApiService proxy.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class HomeActivityListLinkApi extends BaseApi {
    /**
     * Held by reference, not copied.
     */
    private Map<String, String> map;

    public HomeActivityListLinkApi(Map<String, String> map) {
        setMethod("third-mall/member/topicActivityListLink");
        this.map = map;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class)
                .getHomeActivityGoodsList(map);
    }
}
