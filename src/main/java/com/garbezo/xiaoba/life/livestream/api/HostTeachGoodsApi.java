/*
 * Lets the host change a product's introduce status: getObservable posts the map as form fields
 * through LiveStreamApiService.changeTeachStatus.
 */
package com.garbezo.xiaoba.life.livestream.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * @desc 主机端--设置商品讲解接口
 */
public class HostTeachGoodsApi extends BaseApi {

    /**
     * The map is held by reference, so edits the caller makes before getObservable runs are sent.
     */
    private Map<String, Object> map;

    public HostTeachGoodsApi(Map<String, Object> map) {
        this.map = map;
        setMethod("life-moments/member/live/set_introduce");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(LiveStreamApiService.class).changeTeachStatus(map);
    }
}
