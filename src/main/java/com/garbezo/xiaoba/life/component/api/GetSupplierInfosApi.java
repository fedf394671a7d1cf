/*
 * Retrieves supplier information; the string map handed to the constructor is kept with the
 * endpoint path and later forwarded by getObservable to getSupplierInfos on the ApiService that
 * Retrofit creates.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 *  获取供应商信息api
 */
public class GetSupplierInfosApi extends BaseApi {

    private Map<String, String> map;

    public GetSupplierInfosApi(Map<String, String> map) {
        this.map = map;
        setMethod("member-relation/member/three/year/supplier/get-supplier-infos");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getSupplierInfos(map);
    }
}
