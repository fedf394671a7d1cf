/*
 * Builds the shellBuyWithdraw record request. The Object-valued map given to the constructor is
 * held by reference, not copied, until getObservable passes it to
 * AssetsApiService.recordShellBuyWithdraw.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class RecordShellBuyWithdrawApi extends BaseApi {
    private Map<String, Object> map;

    public RecordShellBuyWithdrawApi(Map<String, Object> map) {
        this.map = map;
        setMethod("finance-center/member/withdraw/record/shellBuyWithdraw");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).recordShellBuyWithdraw(map);
    }
}
