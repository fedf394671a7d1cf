/*
 * Keeps the caller's form parameters and, in getObservable, posts them to the order list endpoint,
 * returning the reply text as an Observable.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class MallOrderListApi extends BaseApi {
    private Map<String, String> map;
    public MallOrderListApi(Map<String, String> map) {
        this.map = map;
        setMethod("order/member/order/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // Filtering and paging keys, if any, come only from the map; this class adds no fields of
        // its own.
        MineApiService service = retrofit.create(MineApiService.class);
        return service.getMallOrderList(map);
    }
}
