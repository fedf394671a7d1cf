/*
 * Wraps the parameterless life-circle token GET as a BaseApi request, recording the same relative
 * path that ImageApiService declares for it.
 */
package com.garbezo.xiaoba.life.imagepicker.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * @desc : 获取生活圈 七牛云 上传的token
 */

public class LifeCircleQiNiuTokenApi extends BaseApi {

    public LifeCircleQiNiuTokenApi() {
        setMethod("life-moments/member/share-life/token");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ImageApiService.class).getLifeCircleQiNiuToken();
    }

}
