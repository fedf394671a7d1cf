/*
 * Asks over GET whether the member has per-bank withdrawal records, passing the caller's map as
 * query parameters.
 */
package com.garbezo.xiaoba.life.http.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class BankWithdrawInfoApi extends BaseApi {

    private Map<String, String> map;

    public BankWithdrawInfoApi( Map<String, String> map) {
        this.map = map;
        // Keep this string in step with the path on getBankWithdrawInfo, because the two are set
        // separately.
        this.setMethod("finance-center/member/withdraw/record/isHavePerBankWithdraw");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CommonApiService.class).getBankWithdrawInfo(map);
    }
}
