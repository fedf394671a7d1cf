/*
 * Lists bank entries by form-posting the caller's map to member/member/member/bank/list via
 * bindBankList, and returns the raw reply as an Observable string.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class BindBankListApi extends BaseApi {
    private Map<String, Object> map;

    public BindBankListApi(Map<String, Object> map) {
        super();
        // The map is kept by reference; a null value for any key fails the request.
        this.map = map;
        setMethod("member/member/member/bank/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).bindBankList(map);
    }
}
