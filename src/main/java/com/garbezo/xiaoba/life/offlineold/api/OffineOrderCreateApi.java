/*
 * Order creation request that posts the caller's map as form fields; its progress options are
 * turned off, overriding the true values set by BaseOfflineApi.
 */
package com.garbezo.xiaoba.life.offlineold.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class OffineOrderCreateApi extends BaseOfflineApi{
    private Map<String, Object> params;

    public OffineOrderCreateApi(Map<String, Object> map){
        this.params = map;
        setMethod("order/member/order/create");
        setShowProgress(false);
        setUseProgressWrapStyle(false);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(OffineApiService.class)
                .getOrderCreate(params);
    }
}
