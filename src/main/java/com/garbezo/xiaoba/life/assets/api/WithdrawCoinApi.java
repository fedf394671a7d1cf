/*
 * Builds the withdrawApply request. The constructor stores the map, sets the path, then calls
 * setShowProgress(false), and getObservable passes the map to AssetsApiService.withdrawCoin.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class WithdrawCoinApi extends BaseApi {

    private Map<String,String> map;

    public WithdrawCoinApi(Map<String,String> map){
        this.map = map;
        setMethod("coin/member/appWithdraw/withdrawApply");
        setShowProgress(false);

    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).withdrawCoin(map);
    }
}
