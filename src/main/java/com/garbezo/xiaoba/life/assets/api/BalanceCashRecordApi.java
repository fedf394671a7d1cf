/*
 * Lists withdraw orders by form-posting the caller's string map to
 * finance/member/withdraw/order/list via getBalanceCashRecord, and returns the raw reply as an
 * Observable.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class BalanceCashRecordApi extends BaseApi {
    private Map<String, String> map;

    public BalanceCashRecordApi(Map<String, String> map) {
        super();
        // The map is kept by reference and read only when getObservable builds the call.
        this.map = map;
        setMethod("finance/member/withdraw/order/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).getBalanceCashRecord(map);
    }
}
