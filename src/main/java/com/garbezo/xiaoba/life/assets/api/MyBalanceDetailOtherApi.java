/*
 * Builds the request for the account log info path: the constructor stores the caller's string map
 * and passes the path to setMethod, and getObservable hands that map to
 * AssetsApiService.getMyBalanceDetailOtherList.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class MyBalanceDetailOtherApi extends BaseApi {
    private Map<String, String> map;

    public MyBalanceDetailOtherApi(Map<String, String> map) {
        this.map = map;
        setMethod("finance/member/account/log/info");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).getMyBalanceDetailOtherList(map);
    }
}
