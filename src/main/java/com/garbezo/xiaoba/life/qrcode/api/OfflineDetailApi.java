/*
 * Requests shop details with a GET whose query string is built from the parameter map. setMethod
 * records the same path as the ScanApiService annotation.
 */
package com.garbezo.xiaoba.life.qrcode.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 扫一扫 -- 门店详情
 */
public class OfflineDetailApi extends BaseApi{
    private Map<String, Object> map;

    public OfflineDetailApi(Map<String, Object> param) {
        this.map = param;
        setMethod("offshop/index/shop/detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ScanApiService.class).getStoreDetails(map);
    }
}
