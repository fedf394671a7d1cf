/*
 * Loads the quick-order detail page data: the constructor keeps the Object-valued map, sets the
 * quick image path and turns both progress options on, and getObservable forwards the map to
 * orderQuickDetail on the ApiService.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 快捷下单详情页
 */
public class OrderQuickDetailsApi extends BaseApi {

    private Map<String, Object> map;

    public OrderQuickDetailsApi(Map<String, Object> map) {
        super();
        this.map = map;
        setMethod("onorder/member/get/quick/image");
        setShowProgress(true);
        setUseProgressWrapStyle(true);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).orderQuickDetail(map);
    }
}
