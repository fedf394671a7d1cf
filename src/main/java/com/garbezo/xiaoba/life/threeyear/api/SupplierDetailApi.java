/*
 * Requests a supplier's detail: the constructor stores the parameters and path, and each
 * getObservable call creates a fresh ThreeYearApiService proxy and calls supplierDetailApi with
 * those same parameters.
 */
package com.garbezo.xiaoba.life.threeyear.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class SupplierDetailApi extends BaseApi {

    private Map<String, String>    map;

    public SupplierDetailApi(Map<String, String> map) {
        this.map = map;
        setMethod("/member-relation/member/three/year/supplier/detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeYearApiService.class).supplierDetailApi(map);
    }
}
