/*
 * Builds the walletWithdraw request. The Object-valued map given to the constructor is held by
 * reference until getObservable passes it to AssetsApiService.walletWithdraw.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class WalletWithdrawApi extends BaseApi {

    private Map<String, Object> map;

    public WalletWithdrawApi(Map<String, Object> map) {
        this.map = map;
        setMethod("finance-center/member/withdraw/record/walletWithdraw");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).walletWithdraw(map);
    }
}
