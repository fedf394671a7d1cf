/*
 * Packages one update request: the constructor keeps the map and sets the path, and getObservable
 * passes the map to MineApiService.updateNickName.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class UpdateNickNameApi extends BaseApi {

    /**
     * This stores the caller's reference, so whatever the map holds at getObservable time is what
     * gets sent.
     */
    private Map<String, String> map;

    public UpdateNickNameApi(Map<String, String> map) {
        this.map = map;
        setMethod("member/member/member/nickname/update");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).updateNickName(map);
    }
}
