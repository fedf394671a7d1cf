/*
 * Gets a face recognition token by posting the caller's map as form fields, with the progress
 * display off. Retrofit converts the Object values to strings.
 */
package com.garbezo.xiaoba.life.http.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 获取银联人脸识别 token
 */
public class YinLianFaceTokenApi extends BaseApi {



    private Map<String, Object> map;

    public YinLianFaceTokenApi( Map<String, Object> map) {
        this.map = map;
        this.setMethod("member/member/face/gettoken");
        this.setShowProgress(false);

    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CommonApiService.class).getYinLianFaceTokenApi(map);
    }
}
