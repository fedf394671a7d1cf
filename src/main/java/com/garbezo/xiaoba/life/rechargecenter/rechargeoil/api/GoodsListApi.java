/*
 * Lists the goods of one combo by passing comboId to ApiService.getGoodsList as the combo_id form
 * field.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * Describe:商品列表
 */

public class GoodsListApi extends BaseApi {

    private int comboId;

    /**
     * It extends BaseApi rather than BaseRcApi and leaves the progress flags at their base
     * defaults.
     */
    public GoodsListApi(int comboId) {
        setMethod("oil/member/goods/list");
        this.comboId = comboId;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getGoodsList(comboId);
    }
}
