/*
 * Packages a notice lookup. The constructor fixes the path and keeps the map, and getObservable
 * calls getShopNotice with that map on a service built from the supplied Retrofit.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 店铺公告详情
 */
public class ShopNoticeApi extends BaseApi {
    private Map<String, String> map;

    public ShopNoticeApi(Map<String, String> map) {
        this.map = map;
        setMethod("cms/member/shop/notice/detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getShopNotice(map);
    }
}
