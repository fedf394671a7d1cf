/*
 * Wraps the supplier list POST and forwards the constructor's map unchanged as form fields.
 */
package com.garbezo.xiaoba.life.threeyear.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ThreeYearSupplierListApi extends BaseApi {

    private Map<String ,String> map;

    public ThreeYearSupplierListApi(Map<String ,String> map) {
     this.map =map;
        setMethod("/member-relation/member/three/year/supplier/list");
    }

    /**
     * Builds a fresh service from the given Retrofit on every call.
     */
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {

        return retrofit.create(ThreeYearApiService.class).supplierList(map);
    }
}
