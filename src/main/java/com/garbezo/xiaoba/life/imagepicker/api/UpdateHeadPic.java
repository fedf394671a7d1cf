/*
 * Builds the avatar-update request. The stored map becomes the form fields of a POST to the same
 * path passed to setMethod, and the response comes back as a String Observable.
 */
package com.garbezo.xiaoba.life.imagepicker.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * @desc : 上传 头像
 */

public class UpdateHeadPic extends BaseApi {

    private Map<String, String> map;

    public UpdateHeadPic(Map<String, String> map) {
        this.map = map;
        setMethod("member/member/member/head_pic/update");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ImageApiService.class).updateHeaderIcon(map);
    }
}
