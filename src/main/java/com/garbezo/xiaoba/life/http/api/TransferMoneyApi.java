/*
 * Submits an account transfer by posting the caller's map as form fields. The response string
 * reaches the subscriber unparsed.
 */
package com.garbezo.xiaoba.life.http.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class TransferMoneyApi extends BaseApi {

    private Map<String, String> map;

    public TransferMoneyApi(Map<String, String> map) {
        this.map = map;
        this.setMethod("finance/member/account/transfer");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CommonApiService.class).transferMoney(map);
    }
}
