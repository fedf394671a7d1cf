/*
 * Gets the asset counts shown on the home page: the string map passed in is stored with the
 * queryMine path, and getObservable forwards it to getMineHomeAssetsInfo on the ApiService.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 首页 我的资产 数量
 */
public class HomeAssetsInfoApi extends BaseApi {

    private Map<String, String> map;

    public HomeAssetsInfoApi(Map<String, String> map) {
        this.map = map;
        setMethod("coin/member/appCredits/queryMine");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getMineHomeAssetsInfo(map);
    }
}
