/*
 * Fetches the list of banks, sending the caller's string map through MineApiService.getBankList
 * once getObservable receives a Retrofit instance.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class BankListApi extends BaseApi {
    private Map<String,String> map;
    public BankListApi(Map<String, String> map) {
        this.map = map;
        setMethod("pay/index/bank/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getBankList(map);
    }
}
