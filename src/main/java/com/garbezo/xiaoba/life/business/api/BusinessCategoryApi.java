/*
 * Wraps the category-options call: the constructor stores the endpoint path and the form map, and
 * getObservable later sends that same map through BusinessApiService.getCategoryOptions.
 */
package com.garbezo.xiaoba.life.business.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

//选项列表
public class BusinessCategoryApi extends BaseApi {
    private Map<String,Object> map;

    public BusinessCategoryApi(Map<String,Object> map) {
        setMethod("ongoods/index/self-goods-categorys/self-category-options");
        setShowProgress(false);
        this.map =map;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(BusinessApiService.class).getCategoryOptions(map);
    }
}
