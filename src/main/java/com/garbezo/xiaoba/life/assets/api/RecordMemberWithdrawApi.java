/*
 * Builds the memberWithdraw record request. The constructor stores the caller's Object-valued map
 * and sets the path, and getObservable hands that same map to
 * AssetsApiService.recordMemberWithdraw.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class RecordMemberWithdrawApi extends BaseApi {

    private Map<String, Object> map;

    public RecordMemberWithdrawApi(Map<String, Object> map) {
        this.map = map;
        setMethod("finance-center/member/withdraw/record/memberWithdraw");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).recordMemberWithdraw(map);
    }
}
