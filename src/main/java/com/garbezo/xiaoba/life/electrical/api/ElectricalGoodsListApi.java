/*
 * Goods search request with an optional progress indicator: one flag controls both showing
 * progress and its wrap style, and getObservable posts the stored map as form fields to the search
 * endpoint.
 */
package com.garbezo.xiaoba.life.electrical.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ElectricalGoodsListApi extends BaseApi {
    private Map<String, Object> map;

    public ElectricalGoodsListApi(Map<String, Object> map, boolean isShowProgressDialog) {
        setMethod("ongoods/index/goods/search");
        setShowProgress(isShowProgressDialog);
        setUseProgressWrapStyle(isShowProgressDialog);
        this.map = map;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ElectricalApiService.class).searchGoods(map);
    }
}
