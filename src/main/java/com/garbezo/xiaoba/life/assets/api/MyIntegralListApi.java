/*
 * Builds the listNew credits request: the constructor keeps the caller's map and sets the path,
 * and getObservable passes that map to AssetsApiService.getMyIntegralList.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class MyIntegralListApi extends BaseApi {
    private Map<String,String> map;

    public MyIntegralListApi(Map<String,String> m){
        this.map = m;
        this.setMethod("coin/member/appCredits/listNew");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).getMyIntegralList(map);
    }
}
