/*
 * Wraps one coin transfer request. The constructor registers the endpoint path with BaseApi and
 * keeps the parameter map. getObservable sends the map through
 * AssetsApiService.investMicroCoinTransfer on a service created from the given Retrofit, and
 * returns the reply text as an Observable.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Transfers coins into the member's own coin account.
 */
public class MicroCoinInvestTransferApi extends BaseApi {

    private Map<String, String> map;

    public MicroCoinInvestTransferApi(Map<String, String> map) {
        super();
        this.map = map;
        setMethod("coin/member/transfer/toSelfCoin");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).investMicroCoinTransfer(map);
    }
}
