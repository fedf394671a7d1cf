/*
 * Requests the onorder ungroup list by passing the constructor's object map to ungroupList. The
 * path is the only setting made, and the progress setters are left uncalled.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class UngroupListApi extends BaseApi {

    private Map<String, Object> map;

    public UngroupListApi(Map<String, Object> map) {
        this.map = map;
        setMethod("/onorder/index/ungroup/list");
    }

    @Override
    public Observable<String> getObservable(final Retrofit retrofit) {
        return retrofit.create(ApiService.class).ungroupList(map);
    }
}
