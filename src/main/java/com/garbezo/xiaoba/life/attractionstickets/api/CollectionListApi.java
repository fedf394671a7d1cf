/*
 * Lists collected scenic spots, posting the constructor's map as form fields through
 * collectionList on a proxy built from the given Retrofit.
 */
package com.garbezo.xiaoba.life.attractionstickets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * @描述 景区收藏列表
 */
public class CollectionListApi extends BaseApi {
    /**
     * Not copied; the same instance is read on each getObservable call.
     */
    private Map<String, String> map;

    public CollectionListApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-tickets/member/collection/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AttractionsTicketsApiService.class).collectionList(map);
    }
}
