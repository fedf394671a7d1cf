/*
 * Requests the group configuration: the constructor keeps the Object-valued parameter map and sets
 * the config path, and getObservable passes that map to getGroupConfig on the ApiService.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GroupConfigApi extends BaseApi {

    private Map<String, Object> map;

    public GroupConfigApi(Map<String, Object> map) {
        this.map = map;
        setMethod("member-relation/member/group/get/config");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getGroupConfig(map);
    }
}
