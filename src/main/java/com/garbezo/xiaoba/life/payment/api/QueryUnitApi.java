/*
 * Queries a unit's detail by posting the map as form fields to utilities/member/unit/detail
 * through queryUnit, the same path set through setMethod.
 */
package com.garbezo.xiaoba.life.payment.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class QueryUnitApi extends BaseApi {

    private Map<String, String> map;

    public QueryUnitApi(Map<String, String> map) {
        this.map = map;
        setMethod("utilities/member/unit/detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(LivingPaymentApiService.class).queryUnit(map);
    }
}
