/*
 * Sends a withdrawal request built from the caller's map to the sb withdraw path through
 * AssetsApiService, and returns the raw string response as an Observable.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class XBWithdrawCoinApi extends BaseApi {

    private Map<String, String> map;

    public XBWithdrawCoinApi(Map<String, String> map) {
        this.map = map;
        setMethod("coin-center/member/account/withdraw/sb");
        // Passes false to setShowProgress; no other request class here calls it.
        setShowProgress(false);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).xbWithdrawCoin(map);
    }
}
