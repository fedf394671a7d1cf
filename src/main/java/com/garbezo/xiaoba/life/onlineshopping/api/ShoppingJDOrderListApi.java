/*
 * Loads the JD rebate order list from caller-supplied filters, with a wrapped progress indicator.
 */
package com.garbezo.xiaoba.life.onlineshopping.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ShoppingJDOrderListApi extends BaseApi {

    private Map<String, Object > parmas;
    public ShoppingJDOrderListApi(Map<String,Object> maps){
        setMethod("京东订单列表");
        setUseProgressWrapStyle(true);
        setShowProgress(true);
        // setCancel(false) is set here, unlike the Taobao order list request, which leaves that
        // setting at its BaseApi default.
        setCancel(false);
        this.parmas = maps;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ShoppingApiService.class).getJingdongOrderList(parmas);
    }
}
