/*
 * Loads the list of nearby stores by posting the params map as form fields. A constructor flag
 * decides whether this call switches on the loading dialog.
 */
package com.garbezo.xiaoba.life.sharedpower.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 附近门店-列表
 */

public class NearbyStoreApi extends BaseApi {

    private Map<String, Object> params;

    /**
     * @param showDialog 是否显示等待dialog
     */
    public NearbyStoreApi(Map<String, Object> params, boolean showDialog) {
        this.params = params;
        // When showDialog is false, neither flag is touched, so both stay at whatever BaseApi
        // holds for them.
        if (showDialog) {
            setShowProgress(true);
            setUseProgressWrapStyle(true);
        }
    }


    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(SharedApiService.class).getNearbyStoresList(params);
    }


}
