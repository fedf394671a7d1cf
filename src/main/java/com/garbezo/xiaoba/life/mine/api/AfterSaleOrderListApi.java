/*
 * Loads the after-sale refund list. The constructor sets the refund list path, and getObservable
 * forwards the constructor's map unchanged to MineApiService.getAfterSaleList.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 售后订单列表
 */
public class AfterSaleOrderListApi extends BaseApi{
    private Map<String, String> map;

    public AfterSaleOrderListApi(Map<String, String> map) {
        this.map = map;
        setMethod("order/member/refund/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getAfterSaleList(map);
    }
}
