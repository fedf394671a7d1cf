/*
 * Fetches scenic-spot details by posting the stored map as form fields through scenicDetail, on a
 * proxy that getObservable builds from the supplied Retrofit.
 */
package com.garbezo.xiaoba.life.attractionstickets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * @描述 景区(ID)查询景点详情
 */
public class ScenicDetailApi extends BaseApi {
    /**
     * Retrofit throws if the map or any key or value in it is null.
     */
    private Map<String, String> map;

    public ScenicDetailApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-tickets/member/scenic/detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AttractionsTicketsApiService.class).scenicDetail(map);
    }
}
