/*
 * Reports a click on the shop list: the map becomes form fields posted through
 * LiveStreamApiService.goodsReport when getObservable is called.
 */
package com.garbezo.xiaoba.life.livestream.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * @desc 上报点击商品列表接口
 */
public class GoodsReportApi extends BaseApi {

    private Map<String, Object> map;

    public GoodsReportApi(Map<String, Object> map) {
        this.map = map;
        setMethod("life-moments/member/click/goods/report");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // Retrofit.create builds a new service proxy on each call.
        return retrofit.create(LiveStreamApiService.class).goodsReport(map);
    }
}
