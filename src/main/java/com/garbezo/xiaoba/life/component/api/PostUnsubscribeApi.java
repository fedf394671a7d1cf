/*
 * Unsubscribes from the marquee: the string map passed to the constructor is held with the
 * unsubscribe path, and getObservable sends it through getUnsubscribe on the ApiService that
 * Retrofit creates.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 *  退订 api
 */
public class PostUnsubscribeApi extends BaseApi{

    private Map<String, String> map;

    public PostUnsubscribeApi (Map<String ,String> map) {
        this.map = map;
        setMethod("cms-v2/member/marquee/unsubscribe");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getUnsubscribe(map);
    }

}
