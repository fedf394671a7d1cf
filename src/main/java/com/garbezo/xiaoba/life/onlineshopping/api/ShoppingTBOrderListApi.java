/*
 * Loads the Taobao order list from caller-supplied filters, with a wrapped progress indicator.
 */
package com.garbezo.xiaoba.life.onlineshopping.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ShoppingTBOrderListApi extends BaseApi {

    private Map<String, Object > params;
    public ShoppingTBOrderListApi(Map<String,Object> maps){
        // The method label here is the endpoint path itself, unlike the Chinese labels used by the
        // JD requests.
        setMethod("jingdong/member/taobaoOrder/queryList");
        setShowProgress(true);
        setUseProgressWrapStyle(true);
        params = maps;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ShoppingApiService.class).getTaobaoOrderList(params);
    }
}
