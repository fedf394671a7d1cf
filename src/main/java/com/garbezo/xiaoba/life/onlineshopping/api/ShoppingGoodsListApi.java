/*
 * Fetches a page of JD goods with caller-supplied form parameters, labelled 京东商品列表 as its method
 * name.
 */
package com.garbezo.xiaoba.life.onlineshopping.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 京东商品列表
 */

public class ShoppingGoodsListApi extends BaseApi {

    private Map<String, Object> params;

    /**
     * One showProgress value drives both the progress flag and the wrapped style, so passing false
     * turns off both at once.
     */
    public ShoppingGoodsListApi(Map<String, Object> params,boolean showProgress){
        setShowProgress(showProgress);
        setUseProgressWrapStyle(showProgress);
        setMethod("京东商品列表");
        this.params = params;
    }


    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ShoppingApiService.class).getJdGoodsList(params);
    }
}
