/*
 * Fetches the live room's shop list: getObservable posts the map as form fields through
 * LiveStreamApiService.getliveRoomGoodsList.
 */
package com.garbezo.xiaoba.life.livestream.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * @desc 直播间的点击商品列表接口
 */
public class LiveRoomGoogdsApi extends BaseApi {

    private Map<String, Object> map;

    public LiveRoomGoogdsApi(Map<String, Object> map) {
        this.map = map;
        // This path matches the @POST path on getliveRoomGoodsList, so keep the two in step.
        setMethod("life-moments/member/live/goods_list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(LiveStreamApiService.class).getliveRoomGoodsList(map);
    }
}
