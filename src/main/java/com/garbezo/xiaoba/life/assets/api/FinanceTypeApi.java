/*
 * Fetches the finance types used to filter records. The constructor stores the parameter map and
 * the type list method path. getObservable builds the AssetsApiService.financeType call with that
 * map, emitting the response as a string.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Loads the income and expense types used to filter balance records.
 */
public class FinanceTypeApi extends BaseApi {

    private Map<String, Object> map;

    public FinanceTypeApi(Map<String, Object> map) {
        super();
        this.map = map;
        setMethod("finance-center/member/type/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).financeType(map);
    }
}
