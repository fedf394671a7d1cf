/*
 * Fetches one tourist contact's details by passing the stored map to touristDetail, which
 * form-encodes each entry, on a proxy built from the supplied Retrofit.
 */
package com.garbezo.xiaoba.life.attractionstickets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * @描述 游客联系人详情
 */
public class TouristDetailApi extends BaseApi {
    /**
     * Not copied by the constructor.
     */
    private Map<String, String> map;

    public TouristDetailApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-tickets/member/tourist/detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AttractionsTicketsApiService.class).touristDetail(map);
    }
}
