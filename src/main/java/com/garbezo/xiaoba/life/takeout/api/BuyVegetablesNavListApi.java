/*
 * Wraps the buy-vegetables nav list request. The constructor keeps the caller's map by reference
 * and sets the method path, and getObservable posts that map as form fields through
 * TakeOutApiService.getBuyVegetablesNavList.
 */
package com.garbezo.xiaoba.life.takeout.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 获取 买菜首页 导航
 */
public class BuyVegetablesNavListApi extends BaseApi {

    private Map<String, String> map;

    public BuyVegetablesNavListApi(Map<String, String> map) {
        this.map = map;
        setMethod("local-life/member/nav/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TakeOutApiService.class).getBuyVegetablesNavList(map);
    }
}
