/*
 * Asks for the withdraw order amount by form-posting the caller's string map to
 * finance/member/withdraw/order/amount, and returns the reply text as an Observable.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class BalanceTotalCashApi extends BaseApi {
    private Map<String, String> map;

    public BalanceTotalCashApi(Map<String, String> map) {
        super();
        // The map is stored by reference, so edits made before getObservable runs are included.
        this.map = map;
        setMethod("finance/member/withdraw/order/amount");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).getBalanceTotalCash(map);
    }
}
