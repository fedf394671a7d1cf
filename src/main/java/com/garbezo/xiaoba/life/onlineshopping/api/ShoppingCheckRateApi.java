/*
 * Asks the server whether one Taobao goods item earns a rebate, without showing progress.
 */
package com.garbezo.xiaoba.life.onlineshopping.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class ShoppingCheckRateApi extends BaseApi {

    private String goods_id;

    /**
     * The id is sent as num_iid; a null id leaves that field out of the request.
     */
    public ShoppingCheckRateApi(String numIid){
        setShowProgress(false);
        this.goods_id = numIid;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ShoppingApiService.class).getTaobaoCheckRebate(goods_id);
    }
}
