/*
 * Wraps the member token POST as a BaseApi request. The constructor stores the map by reference,
 * so it is form-encoded in whatever state it has when getObservable runs.
 */
package com.garbezo.xiaoba.life.imagepicker.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * @desc : 获取 七牛云 上传的token
 */

public class QiNiuTokenApi extends BaseApi {


    private Map<String, String> map;

    public QiNiuTokenApi(Map<String, String> map) {
        this.map = map;
        setMethod("member/index/qiniu/auth");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ImageApiService.class).getQiNiuToken(map);
    }

}
