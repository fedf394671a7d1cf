/*
 * Store search request: params are posted as form fields, and isShow sets both progress options;
 * the map is stored by reference and read only when getObservable runs.
 */
package com.garbezo.xiaoba.life.offlineold.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class OffineSearchListApi extends BaseOfflineApi {

    private Map<String, Object> params;

    public OffineSearchListApi(Map<String, Object> params,boolean isShow){
        setMethod("offshop/index/shop/search");
        setUseProgressWrapStyle(isShow);
        setShowProgress(isShow);

        this.params = params;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {

        return retrofit.create(OffineApiService.class)
                .getStoreSearchList(params);
    }
}
