/*
 * Posts the caller's map as form fields to the supplier status endpoint through
 * ApiService.getSupplierConfig; the map is kept by reference rather than copied.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 供应商状态
 */

public class AgentSupplierApi extends BaseApi {

    private Map<String, Object> map;

    public AgentSupplierApi(Map<String, Object> map) {
        this.map = map;
        this.setMethod("供应商状态");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {

        return retrofit.create(ApiService.class).getSupplierConfig(map);
    }
}
