/*
 * Lists the member's bank cards by passing the constructor's map to MineApiService.bankCardList.
 * The list path is set in the constructor before the Observable is built.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class BankCardListApi extends BaseApi {
    private Map<String, String> map;

    public BankCardListApi(Map<String, String> map) {
        this.map = map;
        setMethod("pay/member/bank/member/list");
    }
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).bankCardList(map);
    }
}
