/*
 * Builds an upload request whose parameters are a Map of String to Object: the path is set at
 * construction, and getObservable passes the map to MineApiService.uploadIdcardImage.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class UploadIdcardPic extends BaseApi {

    /**
     * The values are typed Object rather than String, and the caller's map is stored without a
     * copy.
     */
    private Map<String, Object> map;

    public UploadIdcardPic(Map<String, Object> map) {
        this.map = map;
        setMethod("member/member/upload/card");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).uploadIdcardImage(map);
    }
}
