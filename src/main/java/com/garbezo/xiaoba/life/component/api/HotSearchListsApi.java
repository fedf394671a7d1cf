/*
 * Loads the hot search list; the constructor records the endpoint path and the caller's string
 * map, and getObservable passes that map to getHotSearchLists on the ApiService.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class HotSearchListsApi extends BaseApi {

    private Map<String, String> map;

    public HotSearchListsApi(Map<String, String> map) {
        this.map = map;
        setMethod("platformsys/index/hot/search/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getHotSearchLists(map);
    }
}
