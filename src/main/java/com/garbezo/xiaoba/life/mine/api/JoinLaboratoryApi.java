/*
 * Posts an object-valued map to "platformsys/member/laboratory/insert" via
 * MineApiService.getJoinInLaboratory, the same path and service call as JoinInLaboratoryApi, with
 * both progress flags enabled.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class JoinLaboratoryApi extends BaseApi {
    /**
     * Caller's map, held by reference and read when getObservable runs.
     */
    private Map<String, Object> params;

    public JoinLaboratoryApi(Map<String, Object> maps) {
        this.params = maps;
        setMethod("platformsys/member/laboratory/insert");
        // The two progress setters run in the opposite order from JoinInLaboratoryApi; both end up
        // true either way.
        setShowProgress( true);
        setUseProgressWrapStyle(true);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getJoinInLaboratory(params);
    }
}
