/*
 * Builds the request for the member's own group-buy list. It is the one request class here whose
 * form map holds Object values, and it posts them via PinTuanApiService.myBuyingDetail.
 */
package com.garbezo.xiaoba.life.pintuan.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class MyGroupBuyingListApi extends BaseApi {
    private Map<String,Object> map;

    /**
     * The map takes Object values to match myBuyingDetail's FieldMap signature. Retrofit converts
     * each value to a form field string and rejects null keys or values.
     */
    public MyGroupBuyingListApi(Map<String, Object> map) {
        this.map = map;
        setMethod("/onorder/member/group/buying/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(PinTuanApiService.class).myBuyingDetail(map);
    }
}
