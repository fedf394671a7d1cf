/*
 * Stores an object-valued map with the path "member/member/qiniu/delete" and passes it to
 * MineApiService.deleteIdcardImageStore when getObservable runs.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class DeleteIdcardPicStore extends BaseApi {
    /**
     * Typed Map<String, Object>, and kept by reference rather than copied.
     */
    private Map<String, Object> map;

    public DeleteIdcardPicStore(Map<String, Object> map) {
        this.map = map;
        setMethod("member/member/qiniu/delete");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).deleteIdcardImageStore(map);
    }

}
