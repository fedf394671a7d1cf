/*
 * Request for the shop discount-activity list: mMap holds the caller's parameters by reference and
 * the discount list path is registered with BaseApi, and getObservable then passes mMap to
 * HomeApiService.getShopFullReduceList.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class FullReductionListApi extends BaseApi {
    private Map<String, String> mMap;

    public FullReductionListApi(Map<String, String> map) {
        mMap = map;
        setMethod("onshop/index/shop-activity/discount/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getShopFullReduceList(mMap);
    }
}
