/*
 * Builds the getRandomNumber request: the constructor keeps the caller's string map and sets the
 * path, and getObservable passes that map to AssetsApiService.walletRandomString.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class WalletRandomStringApi extends BaseApi {


    private Map<String, String> map;

    public WalletRandomStringApi(Map<String, String> map) {
        this.map = map;
        setMethod("finance-center/member/withdraw/record/getRandomNumber");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).walletRandomString(map);
    }
}
