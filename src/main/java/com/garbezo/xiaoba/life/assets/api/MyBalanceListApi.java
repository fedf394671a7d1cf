/*
 * Wraps the list2 account log request: the constructor stores the map and sets the path, then
 * getObservable creates an AssetsApiService proxy and passes the map to getMyBalanceList.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class MyBalanceListApi extends BaseApi {
    private Map<String, String> map;

    public MyBalanceListApi(Map<String, String> map) {
        this.map = map;
        setMethod("finance/member/account/log/list2");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).getMyBalanceList(map);
    }
}
