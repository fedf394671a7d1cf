/*
 * Passes a map with Object values to AssetsApiService.myselfToTransferConfig when getObservable
 * runs. The constructor keeps the caller's map itself, so edits made before that call reach it.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class MyselfToTransferApi extends BaseApi {


    private Map<String, Object> map;

    public MyselfToTransferApi(Map<String, Object> maps) {
        this.map = maps;
        setMethod("");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).myselfToTransferConfig(map);
    }
}
