/*
 * Wraps the parameterless economy request, returning getMineEconomyApi from a ThreeMallApiService
 * proxy built from the supplied Retrofit.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class MineEconomyApi extends BaseApi {
    public MineEconomyApi() {
        setMethod("third-mall/member/economy");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class)
                .getMineEconomyApi();
    }
}
