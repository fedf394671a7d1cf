/*
 * Asks for supplier invoice info: setMethod receives its path, and getObservable forwards the map
 * held since construction to ThreeYearApiService.invoiceInfo, returning an Observable that emits
 * the response as a String.
 */
package com.garbezo.xiaoba.life.threeyear.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class InvoiceInfoApi extends BaseApi {

    private Map<String, String>    map;

    public InvoiceInfoApi(Map<String, String> map) {
        this.map = map;
        setMethod("member-relation/member/three/year/supplier/invoice-info");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeYearApiService.class).invoiceInfo(map);
    }
}
