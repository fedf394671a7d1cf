/*
 * Request wrapper for a follow-up evaluation. The map given to the constructor goes unchanged
 * through MineApiService.addToMoreEvaluate when getObservable receives a Retrofit instance.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 新增评论-用户端
 */
public class AddToMoreEvaluateApi extends BaseApi {
    private Map<String, String> map;

    public AddToMoreEvaluateApi(Map<String, String> map) {
        this.map = map;
        setMethod("onorder/member/evaluate/create-evaluate-second");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).addToMoreEvaluate(map);
    }
}
