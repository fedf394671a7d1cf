/*
 * Builds the ID card upload request from a map of Object values. Retrofit converts each value to a
 * string when it form-encodes the map into the POST.
 */
package com.garbezo.xiaoba.life.imagepicker.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * @desc : 上传 身份证图片
 */

public class UploadIdcardPic extends BaseApi {

    private Map<String, Object> map;

    public UploadIdcardPic(Map<String, Object> map) {
        this.map = map;
        setMethod("member/member/upload/card");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ImageApiService.class).uploadIdcardImage(map);
    }
}
