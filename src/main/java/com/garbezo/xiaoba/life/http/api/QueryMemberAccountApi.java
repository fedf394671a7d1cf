/*
 * Looks up member information for a transfer by posting the caller's map as form fields to the
 * get_member_info endpoint.
 */
package com.garbezo.xiaoba.life.http.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class QueryMemberAccountApi extends BaseApi {

    private Map<String, String> map;

    public QueryMemberAccountApi(Map<String, String> map) {
        this.map = map;
        this.setMethod("查询转账会员信息");
    }


    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CommonApiService.class).queryMemberAccountInfo(map);
    }
}
