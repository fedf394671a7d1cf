/*
 * Sends a string map, received as maps and stored as params, to ApiService.getFreeGetList, leaving
 * the progress behaviour at BaseApi's defaults.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class FreeGetListApi extends BaseApi {

    private Map<String,String> params;


    public FreeGetListApi(Map<String, String> maps) {
        this.params = maps;
        setMethod("task/member/xapp/task/goods/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getFreeGetList(params);
    }
}
