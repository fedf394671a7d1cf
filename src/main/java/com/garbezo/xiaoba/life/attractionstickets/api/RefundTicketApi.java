/*
 * Cancels a ticket order through the refund/ticket path, form-encoding the constructor's map
 * through refundTicket on a proxy created from the Retrofit given to getObservable.
 */
package com.garbezo.xiaoba.life.attractionstickets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * @描述 取消门票订单
 */
public class RefundTicketApi extends BaseApi {
    /**
     * Kept by reference, not copied.
     */
    private Map<String, String> map;

    public RefundTicketApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-tickets/member/refund/ticket");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AttractionsTicketsApiService.class).refundTicket(map);
    }
}
