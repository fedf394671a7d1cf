/*
 * Packages a save request whose parameters are a Map of String to Object: the constructor sets the
 * path, and getObservable forwards the map to MineApiService.uploadIdcardImageStore.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class UploadIdcardPicStore extends BaseApi {

    /**
     * The map is typed Object, unlike most requests here, and it is kept by reference until
     * getObservable reads it.
     */
    private Map<String, Object> map;

    public UploadIdcardPicStore(Map<String, Object> map) {
        this.map = map;
        setMethod("member/member/card/image/save");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).uploadIdcardImageStore(map);
    }
}
