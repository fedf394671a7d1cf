/*
 * Sends an object-valued parameter map to the path "platformsys/member/laboratory/insert" through
 * MineApiService.getJoinInLaboratory, with both BaseApi progress flags switched on at
 * construction.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class JoinInLaboratoryApi extends BaseApi {
    /**
     * Kept by reference, so the caller's later edits are sent too.
     */
    private Map<String, Object> params;

    public JoinInLaboratoryApi(Map<String, Object> maps) {
        this.params = maps;
        setMethod("platformsys/member/laboratory/insert");
        setUseProgressWrapStyle(true);
        setShowProgress( true);
    }

    /**
     * Builds a new service proxy from the given Retrofit on each call.
     */
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getJoinInLaboratory(params);
    }
}
