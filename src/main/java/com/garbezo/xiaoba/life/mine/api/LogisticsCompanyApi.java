/*
 * Stores the caller's map with the path "platformsys/v1/prv/express/logistics/list" and forwards
 * it through MineApiService.getLogisticsCompany when getObservable receives a Retrofit instance.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class LogisticsCompanyApi extends BaseApi {
    /**
     * Same map object the caller passed, read only at request time.
     */
    private Map<String, String> map;

    public LogisticsCompanyApi(Map<String, String> map) {
        this.map = map;
        setMethod("platformsys/v1/prv/express/logistics/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getLogisticsCompany(map);
    }
}
