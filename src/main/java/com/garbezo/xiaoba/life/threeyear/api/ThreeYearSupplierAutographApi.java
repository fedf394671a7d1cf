/*
 * Wraps the supplier autograph POST, and the map handed to the constructor becomes the form body.
 */
package com.garbezo.xiaoba.life.threeyear.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 *供应商签名
 */
public class ThreeYearSupplierAutographApi extends BaseApi {
    private Map<String ,String> map;

    public ThreeYearSupplierAutographApi(Map<String ,String> map) {
     this.map =map;
        setMethod("/member-relation/member/three/year/supplier/autograph");
    }

    /**
     * Nothing is sent until the returned Observable is subscribed, as with any Retrofit RxJava
     * call.
     */
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {

        return retrofit.create(ThreeYearApiService.class).supplierAutograph(map);
    }
}
