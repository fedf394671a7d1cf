/*
 * Sends a transfer into the member coin balance by posting the caller's map as form fields to the
 * toMemberCoin endpoint.
 */
package com.garbezo.xiaoba.life.http.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class TransferMicroMoneyApi extends BaseApi {

    private Map<String, String> map;

    public TransferMicroMoneyApi(Map<String, String> map) {
        this.map = map;
        this.setMethod("coin/member/transfer/toMemberCoin");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CommonApiService.class).transferMicroCoinMoney(map);
    }
}
