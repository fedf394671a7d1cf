/*
 * Binds the caller's map to the path "member/member/face/getusenum" and sends it through
 * MineApiService.getFaceCount when given a Retrofit instance.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GetFaceCountApi extends BaseApi {
    /**
     * Its contents at getObservable time are what get sent.
     */
    private Map<String, String> map;

    public GetFaceCountApi(Map<String, String> map) {
        this.map = map;
        setMethod("member/member/face/getusenum");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getFaceCount(map);
    }

}
