/*
 * Builds a single call: the constructor stores the map and sets the update path, and getObservable
 * forwards that map through MineApiService.updatePassword.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class UpdatePasswordApi extends BaseApi {

    /**
     * The map is held by reference and is read only when getObservable is invoked.
     */
    private Map<String, String> map;

    public UpdatePasswordApi(Map<String, String> map) {
        this.map = map;
        setMethod("member/member/member/password/update");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).updatePassword(map);
    }
}
