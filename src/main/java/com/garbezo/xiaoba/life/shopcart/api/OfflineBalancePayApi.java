/*
 * Posts the stored map as form fields to the scan-code-orders balance-payment path through
 * ShopCartApiService.offorderBalancePay, not through the balancePay method on the same interface.
 */
package com.garbezo.xiaoba.life.shopcart.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class OfflineBalancePayApi extends BaseApi {
    private Map<String, String> map;

    public OfflineBalancePayApi(Map<String, String> map) {
        this.map = map;
        setMethod("offorder/member/scan-code-orders/payment-by-balance");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ShopCartApiService.class).offorderBalancePay(map);
    }
}
