/*
 * Keeps the caller's map, sets the path "member/member/member/team/list", and forwards the map
 * through MineApiService.getFansInfo on the supplied Retrofit.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class FansInfoApi extends BaseApi {
    /**
     * Held by reference, so its contents when getObservable runs are sent.
     */
    private Map<String, String> map;

    public FansInfoApi(Map<String, String> map) {
        this.map = map;
        setMethod("member/member/member/team/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getFansInfo(map);
    }

}
