/*
 * Builds the request for the withdraw order info path. The constructor keeps the caller's map
 * itself, not a copy, so entries changed before getObservable runs reach
 * getMyBalanceDetailWithdrawList.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class MyBalanceDetailWithdrawApi extends BaseApi {

    private Map<String,String> map;

    public MyBalanceDetailWithdrawApi(Map<String,String> m){
        map = m;
        setMethod("finance/member/withdraw/order/info");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).getMyBalanceDetailWithdrawList(map);
    }
}
