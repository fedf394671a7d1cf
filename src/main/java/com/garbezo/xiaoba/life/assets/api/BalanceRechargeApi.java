/*
 * Creates a balance recharge order by form-posting the caller's string map to
 * pay/balance/order/create, and returns the response text as an Observable.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class BalanceRechargeApi extends BaseApi {
    private Map<String, String> map;

    public BalanceRechargeApi(Map<String, String> map) {
        super();
        this.map = map;
        setMethod("pay/balance/order/create");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // Null keys or values in the map make Retrofit fail the request.
        return retrofit.create(AssetsApiService.class).balanceRecharge(map);
    }
}
