/*
 * Builds the transfer config request. The constructor stores the caller's Object-valued map and
 * sets the path, and getObservable passes it to AssetsApiService.transferConfig.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class TransferConfigApi extends BaseApi {

    private Map<String, Object> map;

    public TransferConfigApi(Map<String, Object> map) {
        this.map = map;
        setMethod("finance-center/member/config/getTransferConfig");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).transferConfig(map);
    }
}
