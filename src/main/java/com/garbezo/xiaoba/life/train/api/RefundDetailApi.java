/*
 * Posts the caller's map as form fields to third-train/member/refund/detail.
 */
package com.garbezo.xiaoba.life.train.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

//退款详情
public class RefundDetailApi extends BaseApi{

    /**
     * 参数
     * @param map
     */
    private Map<String,String> map;
    public RefundDetailApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-train/member/refund/detail");
    }

    /**
     * Each call creates a TrainApiService proxy from the given Retrofit and returns the Observable
     * of String from refundDetail.
     */
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TrainApiService.class)
                .refundDetail(map);
    }
}
