/*
 * Fetches the home portrait list by passing the caller's object map to goodsPortrait, after the
 * constructor sets the activity portrait path.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class TuanGoodsPortraitApi extends BaseApi {

    public TuanGoodsPortraitApi(Map<String, Object> map) {
        this.map = map;
        setMethod("/activity/index/get/home/portrait/list");
    }

    /**
     * This field is declared after the constructor, but that order has no effect: it has no
     * initializer, and the constructor assigns it before getObservable can read it.
     */
    private Map<String, Object> map;

    @Override
    public Observable<String> getObservable(final Retrofit retrofit) {
        return retrofit.create(ApiService.class).goodsPortrait(map);
    }

}
