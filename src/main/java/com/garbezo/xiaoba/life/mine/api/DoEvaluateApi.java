/*
 * Binds the caller's map to the path "onorder/member/evaluate/create" and forwards it through
 * MineApiService.doEvaluate when a Retrofit instance is supplied.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class DoEvaluateApi extends BaseApi {
    /**
     * Not copied, so its state at call time decides the request.
     */
    private Map<String, String> map;

    public DoEvaluateApi(Map<String, String> map) {
        this.map = map;
        setMethod("onorder/member/evaluate/create");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).doEvaluate(map);
    }

}
