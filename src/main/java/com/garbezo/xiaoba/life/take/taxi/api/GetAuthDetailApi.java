/*
 * Fetches the member's authentication detail: getObservable issues the only GET in
 * TakeTaxiService, to member/member/member/auth/detail, with both progress flags set to true.
 */
package com.garbezo.xiaoba.life.take.taxi.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

//获取认证详情
public class GetAuthDetailApi extends BaseApi {
    public GetAuthDetailApi() {
        super();
        setMethod("member/member/member/auth/detail");
        setShowProgress(true);
        setUseProgressWrapStyle(true);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TakeTaxiService.class).getAuthDetail();
    }
}
