/*
 * Wraps the contract token POST as a BaseApi request. The constructor keeps the caller's form map
 * and path, and getObservable sends that map as form fields.
 */
package com.garbezo.xiaoba.life.imagepicker.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * @desc : 获取 七牛云 上传的token
 */

public class QiNiuNewContractTokenApi extends BaseApi {


    private Map<String, String> map;

    public QiNiuNewContractTokenApi(Map<String, String> map) {
        this.map = map;
        setMethod("contract/member/file/update/token");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ImageApiService.class).getContractQiNiuToken(map);
    }

}
