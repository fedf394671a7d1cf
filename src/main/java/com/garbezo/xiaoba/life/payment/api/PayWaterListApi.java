/*
 * Runs the balance query: getObservable posts the stored map as form fields to
 * utilities/member/balance/query through getBalanceQuery, the same path the constructor sets.
 */
package com.garbezo.xiaoba.life.payment.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Description:  生活支付 余额查询api
 */
public class PayWaterListApi extends BaseApi {

    private Map<String,String> map;
    public PayWaterListApi(Map<String, String> map) {
        this.map=map;
        setMethod("utilities/member/balance/query");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(LivingPaymentApiService.class).getBalanceQuery(map);
    }
}
