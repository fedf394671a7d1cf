/*
 * Creates a scenic-spot collection entry by posting the constructor's map as form-encoded fields
 * through collectionCreate when getObservable is called.
 */
package com.garbezo.xiaoba.life.attractionstickets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * @描述 创建景区收藏
 */
public class CollectionCreateApi extends BaseApi {
    /**
     * Stored by reference, so edits made before getObservable runs are sent.
     */
    private Map<String, String> map;

    public CollectionCreateApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-tickets/member/collection/create");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AttractionsTicketsApiService.class).collectionCreate(map);
    }

}
