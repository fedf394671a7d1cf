/*
 * Lists recharge records: the constructor keeps the string map and sets the grade order list path,
 * and getObservable passes the map to getRechargeRecordList on the ApiService created from
 * Retrofit.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class RechargeRecordListApi extends BaseApi {

    private Map<String, String> map;

    public RechargeRecordListApi(Map<String, String> map) {
        this.map = map;
        setMethod("member/member/member/grade/order/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getRechargeRecordList(map);
    }
}
