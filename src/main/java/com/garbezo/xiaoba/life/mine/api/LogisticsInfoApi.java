/*
 * Binds the caller's map to the path "platformsys/member/express/query" and passes it to
 * MineApiService.getLogisticsInfo on the supplied Retrofit.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class LogisticsInfoApi extends BaseApi {
    /**
     * Held by reference, so later caller edits carry into the request.
     */
    private Map<String, String> map;

    public LogisticsInfoApi(Map<String, String> map) {
        this.map = map;
        setMethod("platformsys/member/express/query");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getLogisticsInfo(map);
    }
}
