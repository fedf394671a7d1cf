/*
 * Runs a JD goods search with caller-built form fields, labelled 京东搜索列表 as its method name.
 */
package com.garbezo.xiaoba.life.onlineshopping.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ShoppingJdSearchGoodsApi extends BaseApi {

    private Map<String,Object> params;


    /**
     * One showProgress value controls both the progress display and the wrapped style, so passing
     * false turns off both.
     */
    public ShoppingJdSearchGoodsApi(Map<String,Object> maps,boolean showProgress){
        this.params = maps;
        setMethod("京东搜索列表");
        setShowProgress(showProgress);
        setUseProgressWrapStyle(showProgress);
    }
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ShoppingApiService.class).getJingDongSearchGoodsList(params);
    }
}
