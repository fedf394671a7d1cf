/*
 * Looks up bank information by card number with a GET whose query parameters come from the
 * caller's map.
 */
package com.garbezo.xiaoba.life.http.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class YSBankQueryApi extends BaseApi {

    private Map<String, String> map;

    public YSBankQueryApi(Map<String, String> map) {
        this.map = map;

        // Progress is turned on explicitly, and the wrap style flag is set with it, for this
        // lookup only.
        this.setShowProgress(true);
        this.setUseProgressWrapStyle(true);

        this.setMethod("finance-center/member/withdraw/record/getBankInfoByNumber");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CommonApiService.class).bankQuery(map);
    }
}
