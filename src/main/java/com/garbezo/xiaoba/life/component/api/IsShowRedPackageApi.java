/*
 * Checks whether transfer to red packet is open: the constructor stores the string map and the
 * isOpenTransfer path, and getObservable forwards the map to getIsShowRedPackageInfo on the
 * ApiService.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 是否开启 转红包
 */
public class IsShowRedPackageApi extends BaseApi {

    private Map<String, String> map;

    public IsShowRedPackageApi(Map<String, String> map) {
        this.map = map;
        setMethod("coin/member/appCredits/isOpenTransfer");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getIsShowRedPackageInfo(map);
    }


}
