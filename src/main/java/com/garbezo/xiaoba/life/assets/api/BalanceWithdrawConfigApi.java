/*
 * Reads withdraw settings with a parameterless POST to finance/member/account/withdraw/set, and
 * returns the raw reply as an Observable string.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class BalanceWithdrawConfigApi extends BaseApi {
    public BalanceWithdrawConfigApi() {
        super();
        setMethod("finance/member/account/withdraw/set");
        // Clears the BaseApi show-progress flag for this request only.
        setShowProgress(false);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).balanceWithdrawConfig();
    }
}
