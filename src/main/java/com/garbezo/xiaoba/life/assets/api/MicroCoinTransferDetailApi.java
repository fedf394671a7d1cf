/*
 * The constructor registers the endpoint path with BaseApi and keeps the parameter map.
 * getObservable passes that map to AssetsApiService.getMicroTransferDetail and returns the reply
 * text as an Observable.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Loads one coin transfer record.
 */
public class MicroCoinTransferDetailApi extends BaseApi {

    private Map<String, String> map;

    public MicroCoinTransferDetailApi(Map<String, String> map) {
        super();
        // The map is held by reference, so changes the caller makes to it before getObservable
        // runs are the ones sent.
        this.map = map;
        setMethod("coin/member/appCoinLog/info");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).getMicroTransferDetail(map);
    }
}
