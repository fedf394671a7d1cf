/*
 * Wraps a single update call: the map and path are set at construction, and getObservable forwards
 * the map to MineApiService.updateHeaderIcon on a Retrofit-created proxy.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class UpdateHeadIconApi extends BaseApi{

    /**
     * Because the map is not copied, it is read only when getObservable builds the Observable.
     */
    private Map<String, String> map;

    public UpdateHeadIconApi(Map<String, String> map) {
        this.map = map;
        setMethod("member/member/member/head_pic/update");
    }
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).updateHeaderIcon(map);
    }
}
