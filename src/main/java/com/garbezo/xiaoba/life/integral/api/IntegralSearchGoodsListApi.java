/*
 * Wraps the goods search endpoint as a BaseApi request. The constructor records the method path
 * and the form map, and getObservable later builds the Retrofit service and sends the POST.
 */
package com.garbezo.xiaoba.life.integral.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class IntegralSearchGoodsListApi extends BaseApi {

    private Map<String,Object> map;

    public IntegralSearchGoodsListApi(Map<String, Object> map) {
        setMethod("ongoods/index/goods/search");
        this.map = map;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(IntegralApiService.class).searchGoods(map);
    }
}
