/*
 * Loads one nearby store's details by posting the params map as form fields. The constructor
 * switches on the progress dialog but not its wrap style, and records the matching endpoint path.
 */
package com.garbezo.xiaoba.life.sharedpower.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 附近门店-详情
 */

public class NearbyDetailsApi extends BaseApi {

    private Map<String, Object> params;

    public NearbyDetailsApi(Map<String, Object> params) {
        this.params = params;
        setShowProgress(true);
        // This path matches the one SharedApiService maps getNearbyStoresDetails to.
        setMethod("shared-power/index/store/details");
    }


    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(SharedApiService.class).getNearbyStoresDetails(params);
    }
}
