/*
 * Request object for the cover image upload endpoint. getObservable posts the map as URL-encoded
 * form fields through LiveStreamApiService.uploadCoverImage, so any image data travels as a form
 * value rather than as a multipart part.
 */
package com.garbezo.xiaoba.life.livestream.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * @desc 上传直播封面图接口
 */
public class UploadCoverImageApi extends BaseApi {

    private Map<String, Object> map;

    public UploadCoverImageApi(Map<String, Object> map) {
        this.map = map;
        setMethod("life-moments/member/live/upload-cover-image");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(LiveStreamApiService.class).uploadCoverImage(map);
    }
}
