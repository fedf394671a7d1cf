/*
 * Builds the withdraw config request: the constructor keeps the caller's Object-valued map and
 * sets the path, and getObservable hands that map to AssetsApiService.withdrawConfig.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class WithdrawConfigApi extends BaseApi {

    private Map<String, Object> map;

    public WithdrawConfigApi(Map<String, Object> map) {
        this.map = map;
        setMethod("finance-center/member/config/getWithdrawConfig");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).withdrawConfig(map);
    }
}
