/*
 * Describes the third-party goods detail request. getObservable posts the caller's map as form
 * fields to goods/detail through ThreeMallApiService.getGoodsDetail and returns the unparsed
 * response text.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ThreeMallGoodsDetailApi extends BaseApi {
    private Map<String, String> map;

    public ThreeMallGoodsDetailApi(Map<String, String> map) {
        this.map = map;
        setMethod("三方商品详情");
    }
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class).getGoodsDetail(map);
    }
}
