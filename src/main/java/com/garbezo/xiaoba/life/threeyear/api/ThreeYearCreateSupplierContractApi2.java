/*
 * Wraps the supplier contract-info POST and sends the constructor's map as form fields each time
 * getObservable runs.
 */
package com.garbezo.xiaoba.life.threeyear.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 供应商合同信息
 */
public class ThreeYearCreateSupplierContractApi2 extends BaseApi {
    private Map<String ,String> map;

    public ThreeYearCreateSupplierContractApi2(Map<String ,String> map) {
     this.map =map;
        setMethod("/member-relation/member/three/year/supplier/contract-info");
    }

    /**
     * A new service proxy is created on every call, so each call returns a separate Observable
     * built from the same stored map.
     */
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {

        return retrofit.create(ThreeYearApiService.class).supplierContractInfo(map);
    }
}
