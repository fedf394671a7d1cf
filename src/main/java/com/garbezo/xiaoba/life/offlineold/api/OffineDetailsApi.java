/*
 * Store detail request: the caller's map becomes the query string, and the progress options stay
 * on as BaseOfflineApi left them.
 */
package com.garbezo.xiaoba.life.offlineold.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class OffineDetailsApi extends BaseOfflineApi {

    private Map<String, Object> params;

    public OffineDetailsApi(Map<String, Object> map){
        setMethod("offshop/index/shop/detail");
        this.params = map;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(OffineApiService.class)
                .getStoreDetails(params);
    }
}
