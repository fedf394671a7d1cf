/*
 * Stores the caller's map, sets the path "finance/member/withdraw/account/delete", and sends the
 * map through MineApiService.deleteBankCard when given a Retrofit instance.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class DeleteBankCardApi extends BaseApi {
    /**
     * The caller's own map; it is not copied, so later changes carry into the request.
     */
    private Map<String, String> map;

    public DeleteBankCardApi(Map<String, String> map) {
        this.map = map;

        setMethod("finance/member/withdraw/account/delete");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).deleteBankCard(map);
    }

}
