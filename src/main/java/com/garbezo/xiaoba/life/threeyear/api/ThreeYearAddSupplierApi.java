/*
 * Adds a supplier: the constructor sets the add-supplier path, and whenever getObservable is
 * called with a Retrofit instance it forwards the constructor's parameter map to
 * ThreeYearApiService.addSupplier.
 */
package com.garbezo.xiaoba.life.threeyear.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ThreeYearAddSupplierApi extends BaseApi {

    private Map<String, String>    map;

    public ThreeYearAddSupplierApi(Map<String, String> map) {
        this.map = map;
        setMethod("/member-relation/member/three/year/supplier/add/supplier");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeYearApiService.class).addSupplier(map);
    }
}
