/*
 * Deletes a scenic-spot collection entry by posting the constructor's map as form fields through
 * collectionDelete, on a proxy created from the Retrofit given to getObservable.
 */
package com.garbezo.xiaoba.life.attractionstickets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * @描述 删除景区收藏
 */
public class CollectionDeleteApi  extends BaseApi {
    /**
     * Retrofit throws if this map, or any key or value in it, is null.
     */
    private Map<String, String> map;

    public CollectionDeleteApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-tickets/member/collection/delete");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AttractionsTicketsApiService.class).collectionDelete(map);
    }
}
