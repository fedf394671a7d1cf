/*
 * Builds the account log list request; it differs from MyBalanceListApi, which sets the list2 path
 * and calls getMyBalanceList, whereas this passes its map to getUserBalanceList.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class UserBalanceListApi extends BaseApi {

    private Map<String, String> map;

    public UserBalanceListApi(Map<String, String> map) {
        this.map = map;
        setMethod("finance/member/account/log/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).getUserBalanceList(map);
    }
}
