/*
 * Keeps a query map and, in getObservable, sends a GET for group order detail, returning the
 * response text as an Observable.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class PTMallOrderListApi extends BaseApi {
    private Map<String, String> map;
    public PTMallOrderListApi(Map<String, String> map) {
        this.map = map;
        setMethod("onorder/index/order/group-order-detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // Uses GET, so the map's entries are appended to the URL instead of being sent as a form
        // body.
        MineApiService service = retrofit.create(MineApiService.class);
        return service.getPTMallOrderList(map);
    }
}
