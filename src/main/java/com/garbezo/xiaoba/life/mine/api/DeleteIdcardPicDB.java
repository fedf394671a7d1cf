/*
 * Keeps an object-valued map and the path "member/member/card/image/delete", forwarding the map to
 * MineApiService.deleteIdcardPicDB on the supplied Retrofit.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class DeleteIdcardPicDB extends BaseApi {
    /**
     * Typed Map<String, Object>, so values of any type reach the service method without string
     * conversion here.
     */
    private Map<String, Object> map;

    public DeleteIdcardPicDB(Map<String, Object> map) {
        this.map = map;
        setMethod("member/member/card/image/delete");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).deleteIdcardPicDB(map);
    }
}
