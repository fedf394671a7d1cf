/*
 * Queries bank information for a card number through a GET whose query string comes from the
 * caller's map, and returns the raw reply as an Observable.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class BankQueryApi extends BaseApi {
    private Map<String, String> map;

    public BankQueryApi(Map<String, String> map) {
        super();
        this.map = map;
        // Turns on both show-progress and the wrap style flag, whereas BalanceWithdrawConfigApi
        // turns show-progress off.
        setShowProgress(true);
        setUseProgressWrapStyle(true);
        setMethod("finance-center/member/withdraw/record/getBankInfoByNumber");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).bankQuery(map);
    }
}
