/*
 * Fetches a group's detail by storing the caller's map and the endpoint path at construction, then
 * passing the map to groupDetail on the Retrofit-built ApiService in getObservable.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GroupDetailApi extends BaseApi {

    private Map<String, Object> map;

    public GroupDetailApi(Map<String, Object> map) {
        this.map = map;
        setMethod("/onorder/index/group/detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).groupDetail(map);
    }
}
