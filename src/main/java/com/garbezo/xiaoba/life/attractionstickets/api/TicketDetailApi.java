/*
 * Fetches ticket details by posting the stored map as form fields through ticketDetail;
 * getObservable creates the proxy from whichever Retrofit it is given.
 */
package com.garbezo.xiaoba.life.attractionstickets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * @描述 门票ID查询门票详情
 */
public class TicketDetailApi extends BaseApi {
    /**
     * Retrofit throws on a null map or null keys or values.
     */
    private Map<String, String> map;

    public TicketDetailApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-tickets/member/ticket/detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AttractionsTicketsApiService.class).ticketDetail(map);
    }
}
