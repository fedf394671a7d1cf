/*
 * Wraps one update request: the map and path are set in the constructor, and getObservable sends
 * the map via MineApiService.updateUserPhone on a Retrofit-built proxy.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class UpdateUserPhoneApi extends BaseApi {

    /**
     * Because the map is not copied, its contents when getObservable runs are what get passed on.
     */
    private Map<String, String> map;

    public UpdateUserPhoneApi(Map<String, String> map) {
        this.map = map;
        setMethod("member/member/member/phone/update");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).updateUserPhone(map);
    }
}
