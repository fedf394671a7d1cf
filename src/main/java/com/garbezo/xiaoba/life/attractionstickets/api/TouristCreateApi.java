/*
 * Creates a tourist contact by form-encoding the constructor's map through touristCreate, on a
 * proxy that getObservable builds from the supplied Retrofit.
 */
package com.garbezo.xiaoba.life.attractionstickets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * @描述 创建游客联系人
 */
public class TouristCreateApi extends BaseApi {
    /**
     * Held by reference, so edits made before getObservable runs are sent.
     */
    private Map<String, String> map;

    public TouristCreateApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-tickets/member/tourist/create");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AttractionsTicketsApiService.class).touristCreate(map);
    }
}
