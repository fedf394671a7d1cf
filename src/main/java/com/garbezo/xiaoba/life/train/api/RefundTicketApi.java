/*
 * Posts the caller's map as form fields to third-train/member/refund/ticket.
 */
package com.garbezo.xiaoba.life.train.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

//申请退票
public class RefundTicketApi extends BaseApi{

    /**
     * 参数
     * @param map
     */
    private Map<String,String> map;
    public RefundTicketApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-train/member/refund/ticket");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TrainApiService.class)
                .refundTicket(map);
    }
}
