/*
 * Requests the merchant fly type: the constructor stores the Object-valued map and enables both
 * progress options, and getObservable passes the map to getMerchantFlyType on the ApiService built
 * by Retrofit.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class MerchantFlyTypeApi extends BaseApi {

    private Map<String ,Object> params;

    public MerchantFlyTypeApi(Map<String ,Object> maps) {

        params = maps;

        setShowProgress(true);
        setUseProgressWrapStyle(true);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {

        return retrofit.create(ApiService.class).getMerchantFlyType(params);
    }
}
