/*
 * Deletes a tourist contact by posting the stored map as form fields through touristDelete, on a
 * proxy created from the given Retrofit.
 */
package com.garbezo.xiaoba.life.attractionstickets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * @描述 删除游客联系人
 */
public class TouristDeleteApi extends BaseApi {
    /**
     * Retrofit rejects a null map or null entries.
     */
    private Map<String, String> map;

    public TouristDeleteApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-tickets/member/tourist/delete");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AttractionsTicketsApiService.class).touristDelete(map);
    }
}
