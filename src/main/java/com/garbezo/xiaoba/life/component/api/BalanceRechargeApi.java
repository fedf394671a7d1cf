/*
 * Creates a balance or coin recharge order by posting the caller's string map as form fields; the
 * constructor records the endpoint path on BaseApi.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 余额和金币充值
 */

public class BalanceRechargeApi extends BaseApi {

    private Map<String, String> map;

    public BalanceRechargeApi(Map<String, String> map) {
        this.map = map;
        this.setMethod("finance/member/balance/order/create");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {

        return retrofit.create(ApiService.class).balanceRecharge(map);
    }
}
